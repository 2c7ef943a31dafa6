/*
 * Hosts the sticker board, where pictures are placed on a background or a blank page and the
 * result is handed back to the caller. onCreate first binds the views. That step also sets the
 * default mode and fills a horizontal strip from YYStickViewSDK.mBitmapList. It then applies
 * either the shared background bitmap scaled to screen width or a blank page sized by intent
 * extras. Tapping a strip item drops it on the board at a quarter of the screen width, and the add
 * button places a gallery photo at half width. The background button picks a new background, while
 * a long press removes it. Save and Close report through the static OnMarkListener and then
 * finish.
 */
package com.brabevel.yystickviewlibrary.SDK;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yystickviewlibrary.Core.Enum.StickEnum;
import com.brabevel.yystickviewlibrary.Core.MyDrawViewPlus;
import com.brabevel.yystickviewlibrary.Core.MyZoomLayout;
import com.brabevel.yystickviewlibrary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YYActivityStick extends AppCompatActivity implements View.OnClickListener {

    private android.widget.ImageView mIdUndo;
    private android.widget.ImageView mIdRedo;
    private MyDrawViewPlus mIdMyView;
    private MyZoomLayout mIdZoomLayout;
    private android.widget.ImageView mIdClear;
    private android.widget.LinearLayout mMarkMain;
    private android.widget.ImageView mIdClose;
    private android.widget.ImageView mIdSave;
    private android.widget.ImageView mIdAdd;
    /**
     * Screen width in pixels; stickers are scaled to a quarter or half of it and backgrounds to
     * all of it.
     */
    private int mScreenWidth;
    private StickEnum[] mValues;
    private int mColor;
    private ImageView mIdBg;
    private HorizontalListView mIdHorListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._stick_activity_mark);

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        initView();
        init();

        /**
         * 传了背景图就用背景图，没传就放白纸
         */
        if (YYStickViewSDK.mBitmap != null) {
            // Overwrites the shared static with the scaled copy, so both this path and the id_bg
            // picker leave a screen-width bitmap in YYStickViewSDK.mBitmap.
            YYStickViewSDK.mBitmap = zoomImgWidth(YYStickViewSDK.mBitmap, mScreenWidth);
            mIdMyView.setBgBitmap(YYStickViewSDK.mBitmap);
            mMarkMain.setBackgroundColor(Color.WHITE);
        } else {
            // These extras are written by startMarkByEmpty under the key widht; without them the
            // page is 500 by 500.
            int widht = getIntent().getIntExtra("widht", 500);
            int height = getIntent().getIntExtra("height", 500);
            mIdMyView.setPageSize(widht, height);
            mMarkMain.setBackgroundColor(Color.GRAY);
            mIdMyView.setBackgroundColor(Color.WHITE);
            // Runs after initView, so in blank-page mode this Bitmap mode replaces the default
            // mode set there.
            mIdMyView.setModel(StickEnum.Bitmap);

        }



    }

    /**
     * 图片变形,宽度跟屏幕一样宽
     */

    public static Bitmap zoomImgWidth(Bitmap bitmap, int screenWidth) {
        // Uniform scale to screenWidth keeping the aspect ratio: a 720 by 1280 photo with
        // screenWidth 1080 gets factor 1.5 and becomes 1080 by 1920.
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();

        float ssw = ((float) screenWidth / bitmapWidth);
        // 按照固定大小对图片进行缩放
        matrix.postScale(ssw, ssw);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth,
                (int) bitmapHeight, matrix, true);
        return bitmap;
    }

    /**
     * Links the board to its zoom layout and queries stroke width and color with this activity as
     * context; it relies on initView having bound mIdMyView.
     */
    private void init() {
        mIdMyView.setZoomLayout(mIdZoomLayout);

        mIdMyView.getStrokeWidth(this);
        mColor = mIdMyView.getColor(this);



    }

    /**
     * Binds views and click handlers, selects the initial drawing mode and builds the sticker
     * strip; onCreate calls it before init and before applying the background.
     */
    private void initView() {
        mIdUndo = (ImageView) findViewById(R.id.id_undo);
        mIdRedo = (ImageView) findViewById(R.id.id_redo);
        mIdMyView = (MyDrawViewPlus) findViewById(R.id.id_my_view);
        mIdZoomLayout = (MyZoomLayout) findViewById(R.id.id_zoom_layout);
        mIdClear = (ImageView) findViewById(R.id.id_clear);

        mMarkMain = (LinearLayout) findViewById(R.id.mark_main);

        mIdBg = (ImageView) findViewById(R.id.id_bg);
        mIdClose = (ImageView) findViewById(R.id.id_close);
        mIdSave = (ImageView) findViewById(R.id.id_save);
        mIdAdd = (ImageView) findViewById(R.id.id_add);
        mIdHorListview = findViewById(R.id.id_hor_listview);

        mIdUndo.setOnClickListener(this);
        mIdRedo.setOnClickListener(this);
        mIdClear.setOnClickListener(this);
        mIdBg.setOnClickListener(this);
        mIdClose.setOnClickListener(this);
        mIdSave.setOnClickListener(this);
        mIdAdd.setOnClickListener(this);

        // Returning true consumes the long press, so no click follows and the picker does not
        // open; the board just drops its background.
        mIdBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mIdMyView.setBgBitmap(null);
                return true;
            }
        });




        // The first declared StickEnum constant is the default; in Bitmap mode the board starts
        // with no picture until a sticker or photo is chosen.
        final StickEnum[] values = StickEnum.values();
        //设置默认画笔
        StickEnum model = values[0];

        if (model.equals(StickEnum.Bitmap)) {
            mIdMyView.setModelBitmap(model, null);
        } else {
            mIdMyView.setModel(model);
        }


        // The list comes from the SDK's static field; its start methods fill it with a built-in
        // set when the caller passes null.
        initListView(YYStickViewSDK.mBitmapList);

    }

    /**
     * The click listener reads stickers by position from the same list the adapter shows, because
     * the adapter's getItem returns null.
     */
    private void initListView(final List<Bitmap> mBitmapList) {
        mIdHorListview.setAdapter(new MyAdapter(mBitmapList));
        mIdHorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bitmap bitmap = mBitmapList.get(i);
                // Each tap scales the stored bitmap again to a quarter of the screen width, e.g.
                // 270 px on a 1080 px screen, while the list keeps the unscaled bitmap.
                bitmap = zoomImg(bitmap, mScreenWidth / 4);
                mIdMyView.setModelBitmap(StickEnum.Bitmap, bitmap);
                mMarkMain.setBackgroundColor(Color.WHITE);
            }
        });
    }

    /**
     * Strip adapter: the item count follows the list size and each row shows one bitmap by
     * position.
     */
    private class MyAdapter extends BaseAdapter {

        private List<Bitmap> mList;

        public MyAdapter(List<Bitmap> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each row inflates the icon layout and shows the bitmap at position i unscaled.
            View item = View.inflate(YYActivityStick.this, R.layout._stick_item_hor_icon, null);
            ImageView icon = item.findViewById(R.id.id_icon);
            icon.setImageBitmap(mList.get(i));
            return item;
        }
    }

    /**
     * 图片变形
     */

    public static Bitmap zoomImg(Bitmap bitmap, int screenWidth) {
        // Same math as zoomImgWidth with screenWidth as the target width; it serves both
        // quarter-width and half-width stickers.
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();

        float ssw = ((float) screenWidth / bitmapWidth);
        // 按照固定大小对图片进行缩放
        matrix.postScale(ssw, ssw);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth,
                (int) bitmapHeight, matrix, true);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the add and background branches share the
        // permission-then-pick flow and differ only in where the picked bitmap goes.
        int i = v.getId();
        if (i == R.id.id_undo) {
            mIdMyView.undo();

        } else if (i == R.id.id_redo) {
            mIdMyView.redo();

        } else if (i == R.id.id_add) {
            YYPerUtils.sd(new OnPerListener() {
                @Override
                public void result(boolean isAgreeBase, String error) {
                    if (isAgreeBase) {
                        YYChoseSDK.getInstance(YYActivityStick.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOrig) {
                                // Only the first chosen photo is read; if decoding fails nothing
                                // changes.
                                Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                                if (bitmap == null) {
                                    return;
                                }
                                // A gallery photo becomes a sticker at half the screen width,
                                // larger than the quarter-width strip items.
                                bitmap = zoomImg(bitmap, mScreenWidth / 2);
                                mIdMyView.setModelBitmap(StickEnum.Bitmap, bitmap);
                                mMarkMain.setBackgroundColor(Color.WHITE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            });
        } else if (i == R.id.id_clear) {
            mIdMyView.clear();

        } else if (i == R.id.id_bg) {
            YYPerUtils.sd(new OnPerListener() {
                @Override
                public void result(boolean isAgreeBase, String error) {
                    if (isAgreeBase) {
                        YYChoseSDK.getInstance(YYActivityStick.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOrig) {
                                Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                                if (bitmap == null) {
                                    return;
                                }
                                // A picked background also replaces the shared static, so any
                                // later reader of YYStickViewSDK.mBitmap gets this bitmap.
                                YYStickViewSDK.mBitmap = zoomImgWidth(bitmap, mScreenWidth);
                                mIdMyView.setBgBitmap(YYStickViewSDK.mBitmap);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            });

        } else if (i == R.id.id_close) {
            // Close reports failure with no bitmap; the static listener can be null, so it is
            // checked first.
            if (YYStickViewSDK.mOnMarkListener != null) {
                YYStickViewSDK.mOnMarkListener.result(false, null);
            }
            finish();
        } else if (i == R.id.id_save) {
            // The board bitmap is captured before finish and passed along with success true.
            Bitmap bitmap = mIdMyView.getBitmap();

            if (YYStickViewSDK.mOnMarkListener != null) {
                YYStickViewSDK.mOnMarkListener.result(true, bitmap);
            }

            finish();

        }
    }

    /**
     * Returns the current local time formatted yyyyMMddHHmmss, a 14-character string ordered from
     * year to second.
     */
    public String createID() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

}
