/*
 * Application singleton that holds app-wide state and runs the tool actions. onCreate stores the
 * instance, the application context and the screen size. startInit sets up the libraries once
 * FirstActivity has consent. domethod maps a ToolTypeEnum to a flow: a permission request, a photo
 * or file pick, then text extraction by OCR, PDF rendering, or reading a txt or Word file. Each
 * flow that produces text ends in jumpNote, which puts the text in DataUtil.mEditValue and opens
 * CheckRegexActivity. The PDF flow runs on a background executor and collects per-page results in
 * the shared fields mBf and mOcrNum.
 */
package com.zenmeza.ycregextool.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.view.Display;
import android.view.WindowManager;

import com.zenmeza.ycregextool.Activity.CheckRegexActivity;
import com.zenmeza.ycregextool.Activity.ReplaceRegexActivity;
import com.zenmeza.ycregextool.Activity.ToolTypeEnum;
import com.zenmeza.ycregextool.Bean.TagBeanSqlUtil;
import com.zenmeza.ycregextool.MLSDK.OCRSDK;
import com.zenmeza.ycregextool.Util.ActivityUtil;
import com.zenmeza.ycregextool.Util.DataUtil;
import com.zenmeza.ycregextool.Util.FileUtils;
import com.zenmeza.ycregextool.Util.ImgUtil;
import com.zenmeza.ycregextool.Util.LayoutDialogUtil;
import com.zenmeza.ycregextool.Util.LogUtil;
import com.zenmeza.ycregextool.Util.TimeUtils;
import com.zenmeza.ycregextool.wxapi.PhoneUtil;
import com.zenmeza.ycregextool.wxapi.YYPaySDK;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class MyApp extends Application {

    private static final String TAG = "MyApp";
    /**
     * Set in onCreate; getInstance returns null before the application is created.
     */
    private static MyApp instance;
    private static Context mContext;
    /**
     * Guards the YYSDK and permission-utility setup so repeated startInit calls run them once per
     * process; the calls after that block run on every startInit.
     */
    private boolean mHasSet;
    /**
     * Filled by addActivity and never pruned; exit finishes every entry.
     */
    private List<Activity> activityList = new LinkedList<Activity>();

    /**
     * Default display size in pixels, read once in onCreate and left unchanged after rotation;
     * pdfToBitmaps sizes its pages from mWidth.
     */
    public static int mWidth = 0;
    public static int mHeight = 0;
    private Intent mIntent;

    public static Context getContext() {
        return mContext;
    }

    public MyApp() {
    }

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        setWidthAndHeight();
    }


    /**
     * 初始化各SDK
     */
    public void startInit() {
        // One try covers every step, so the first exception skips the rest: if the database helper
        // throws, the HTTP and pay SDKs stay uninitialized.
        try {
            if (!mHasSet) {
                mHasSet = true;
                YYSDK.getInstance().init(MyApp.this);
                YYPerUtils.initContext(MyApp.this);
            }

            reslovePorvideFile();
            TagBeanSqlUtil.getInstance().initDbHelp(getContext());
            YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
            YYPaySDK.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化广告
     */
    public void initAD() {
        try {
            ADSDK.getInstance().init(MyApp.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void reslovePorvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    //设置手机宽高
    private void setWidthAndHeight() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    //管理所有的activity
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    //销毁所有的activity
    public void exit() {
        try {
            // Each tracked activity is finished, then System.exit(0) ends the process.
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fullOCR() {
        // The captured bitmap is saved as a JPG named by TimeUtils.createID, and the value the
        // save returns is passed to ocrPath as the image path.
        YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean success, Bitmap bitmap) {
                String imgName = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
                ocrPath(MyApp.getContext(), imgName);
            }
        });
    }

    private void cutOCR() {
        YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean success, Bitmap bitmap) {
                String imgName = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
                ocrPath(MyApp.getContext(), imgName);
            }
        });
    }

    /**
     * 根据工具类型执行对应操作
     * @param context Activity或MyApp
     */
    public void domethod(Context context, ToolTypeEnum tooltype) {
        // context may be an Activity or this Application. The Camera and Image cases OCR one
        // picked photo; Pdf and Txt request storage access and then pick a file; Edit and Word
        // open screens directly.
        switch (tooltype) {
            case Camera: {
                YYPerUtils.cameraThree(context, "扫描文档需要申请相机权限哦（申请目的：通过相机提取文档内容并进行处理）", new OnPerListener() {
                    @Override
                    public void result(boolean hasPermission, String permission) {
                        if (hasPermission) {
                            YYChoseSDK.getInstance(context).camera(new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginImg) {
                                    // Only the first photo of the result list is recognized.
                                    String path = photos.get(0).path;
                                    ocrPath(context, path);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
            }
            break;
            case Image: {
                YYPerUtils.sdMIThree(context, "选择本地图片需要申请存储权限哦", new OnPerListener() {
                    @Override
                    public void result(boolean hasPermission, String permission) {
                        if (hasPermission) {
                            YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginImg) {
                                    String path = photos.get(0).path;
                                    ocrPath(context, path);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
            }
            break;
            case Edit: {
                mIntent = new Intent(context, CheckRegexActivity.class);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                if (context instanceof MyApp) {
                    //如果是ApplicationContext
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(mIntent);
            }
            break;
            case Pdf: {
                YYPerUtils.sdThree(context, "权限申请目的：\n用于读取本地txt文件、pdf文件、wrod文件", new OnPerListener() {
                    @Override
                    public void result(boolean hasPermission, String permission) {
                        if (hasPermission) {
                            chosePdf(context);
                        }
                    }
                });
            }
            break;
            case Word: {
                // Opens ReplaceRegexActivity directly, with no permission request or file pick.
                ActivityUtil.skipActivity(context, ReplaceRegexActivity.class);
            }
            break;
            case Txt: {
                YYPerUtils.sdThree(context, "权限申请目的：\n用于读取本地txt文件、pdf文件、wrod文件", new OnPerListener() {
                    @Override
                    public void result(boolean hasPermission, String permission) {
                        if (hasPermission) {
                            choseTxt(context);
                        }
                    }
                });
            }
            break;
            // Enum values without a case do nothing.
            default:
        }
    }

    //选择pdf文件并识别文字
    private void chosePdf(Context context) {
        // Only one pdf is picked, and the first returned path is used when the picker reports
        // success.
        YYPickSDK.getInstance(context).choseFile("pdf", 1, false, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean hasPermission, String msg, List<String> pickList) {
                if (hasPermission) {
                    //pdf转图片后识别
                    pdfToPng(context, pickList.get(0));
                }
            }
        });
    }

    /**
     * Both are reset at the start of each PDF run; mBf collects page text and mOcrNum counts
     * finished pages, whether they succeeded or failed.
     */
    private StringBuffer mBf;
    private int mOcrNum;

    private void pdfToPng(Context context, String pdfPath) {
        // Rendering every page is heavy, so it runs off the calling thread; jumpNote is then
        // called from the OCR callback.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Bitmap> bitmapList = pdfToBitmaps(pdfPath);
                    if (bitmapList == null || bitmapList.size() == 0) {
                        ToastUtil.err("识别失败");
                        return;
                    }
                    mBf = new StringBuffer();
                    mOcrNum = 0;
                    for (int i = 0; i < bitmapList.size(); i++) {
                        Bitmap bitmap = bitmapList.get(i);
                        OCRSDK.getInstance().ocr(bitmap, new OnBasicListener() {
                            @Override
                            public void result(boolean success, String data) {
                                if (success) {
                                    mBf.append(data);
                                    mBf.append("\n");
                                }
                                mOcrNum++;
                                LogUtil.d(TAG, "识别结果：" + mOcrNum + ":" + bitmapList.size() + ":" + data);
                                // Example: for a 3-page PDF where page 2 fails, the third callback
                                // brings mOcrNum to 3 and jumpNote fires once with two lines of
                                // text, each followed by a newline.
                                if (mOcrNum >= bitmapList.size()) {
                                    File file = new File(pdfPath);
                                    jumpNote(context, file.getName(), mBf.toString());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("识别失败");
                }
            }
        });

    }

    /**
     * pdf转图片
     *
     * @param pdfPath pdf文件路径
     * @return 图片数据列表
     */
    public List<Bitmap> pdfToBitmaps(String pdfPath) {
        List<Bitmap> bitmaps = new ArrayList<>();
        try {
            // Opens the file read-only; any failure here or while rendering returns null, which
            // pdfToPng treats like an empty list.
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY));
            Bitmap bitmap;
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Example: with mWidth 1080 the bitmap is 2160 wide; an A4 page of 595×842 points
                // gives a ratio of about 1.415 and a height of 3056.
                float aspectRatio = ((float) page.getHeight()) / page.getWidth();
                int width = MyApp.mWidth * 2;
                bitmap = Bitmap.createBitmap(width, (int) (width * aspectRatio), Bitmap.Config.ARGB_8888);
                // Null clip and transform make the renderer scale the page to fill the whole
                // bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);// 将pdf的每一页保存为图片
                bitmaps.add(bitmap);
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next openPage.
                page.close();
            }
            renderer.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmaps;
    }


    /**
     * Shows a confirmation about 2003-format Word files, then asks for storage access. It then
     * picks one doc or docx file and extracts its text on a background thread before opening the
     * editor.
     */
    private void choseWord(Context context) {
        String tip = "目前仅支持导入2003版本word，请确认版本一样再导入哦！";
        String cancel = "取消";
        String sure = "确定";
        LayoutDialogUtil.showSureDialog(context, "温馨提示", tip, true, true, cancel, sure, new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isSelect) {
                if (isSelect) {
                    YYPerUtils.sdThree(context, "本地存储权限申请目的：\n" +
                            "读取本地文件、文件分享、文件保存", new OnPerListener() {
                        @Override
                        public void result(boolean hasPermission, String permission) {
                            if (hasPermission) {
                                YYPickSDK.getInstance(context).choseFileList(1, false, new YYPickSDK.OnPickListener() {
                                    @Override
                                    public void result(boolean hasPermission, String msg, List<String> pickList) {
                                        if (hasPermission) {
                                            final String path = pickList.get(0);
                                            BackgroundExecutor.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        File file = new File(path);
                                                        // Extension is the text after the last dot; with no
                                                        // dot, lastIndexOf gives -1 and the whole name is
                                                        // used. Example: "report.DOC" yields "DOC", which is
                                                        // not equal to "doc", so it goes to docx2String.
                                                        String fileType = file.getName().substring(file.getName().lastIndexOf(".") + 1);// 获取文件类型 从.后面开始截取字符串
                                                        mDoc2String = "";
                                                        if (fileType.equals("doc")) {
                                                            mDoc2String = doc2String(file);
                                                        } else {
                                                            mDoc2String = docx2String(file);
                                                        }
                                                        jumpNote(context, file.getName(), mDoc2String);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        ToastUtil.err("识别失败");
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }, "doc", "docx");
                            }
                        }
                    });
                }
            }
        });
    }


    private void choseTxt(Context context) {
        YYPickSDK.getInstance(context).choseFile("txt", 1, false, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean hasPermission, String msg, List<String> pickList) {
                if (hasPermission) {
                    String txtPath = pickList.get(0);
                    // The whole file is read into one string and passed on as the editor text.
                    String value = FileUtils.readFileToString(new File(txtPath));
                    File file = new File(txtPath);
                    jumpNote(context, file.getName(), value);
                }
            }
        });
    }

    //图片识别文字
    private void ocrPath(Context context, final String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // On failure the OCR data string is shown as the error toast, so the SDK's text doubles as
        // the message.
        OCRSDK.getInstance().ocr(bitmap, new OnBasicListener() {
            @Override
            public void result(boolean success, String data) {
                if (success) {
                    jumpNote(context, new File(path).getName(), data);
                } else {
                    ToastUtil.err(data);
                }
            }
        });
    }

    /**
     * 读取word文本内容 2003版  doc
     *
     * @param file .doc文件
     * @return 文本内容
     */
    public static String doc2String(File file) {
        try {
            // Paragraph texts are joined with no separator added. If opening fails, extractor
            // stays null, the call on it throws, and the outer catch returns "识别错误", so callers
            // get that string as content rather than an exception.
            StringBuffer result = new StringBuffer();
            InputStream fis = null;
            WordExtractor extractor = null;
            try {
                fis = new FileInputStream(file);
                POIFSFileSystem fs = new POIFSFileSystem(fis);
                extractor = new WordExtractor(fs);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String[] paragraphText = extractor.getParagraphText();
            for (String aParagraphText : paragraphText) {
                result.append(aParagraphText);
            }
            return result.toString();

        } catch (Exception e) {
            return "识别错误";
        }

    }

    /**
     * 读取word文本内容  2007版  docx
     *
     * @param file .docx文件
     * @return 文本内容
     * @throws IOException
     */
    public static String docx2String(File file) throws IOException {
        InputStream is = null;
        String content;
        try {
            is = new FileInputStream(file.getAbsolutePath());
            XWPFDocument doc = new XWPFDocument(is);
            XWPFWordExtractor extractor = new XWPFWordExtractor(doc);
            content = extractor.getText();
            return content;
        } catch (Exception e) {
            return "识别错误";
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the last extracted Word text; it is written on the background thread in choseWord.
     */
    private String mDoc2String;

    private void jumpNote(Context context, String name, final String value) {
        // The text travels through the static DataUtil.mEditValue rather than an intent extra; the
        // name argument is not used.
        DataUtil.mEditValue = value;
        mIntent = new Intent(context, CheckRegexActivity.class);
        if (context instanceof MyApp) {
            //如果是ApplicationContext
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(mIntent);
    }
}
