/*
 * Drives each import tool on the main screen from start to finish under Robolectric. The
 * permission is granted first, then a tool cell is tapped and the picker activity it starts is
 * built. The system pick or camera capture is answered with bytes made in the test. The test then
 * polls the main looper until the main activity starts the regex checker, whose text arrives
 * through the static DataUtil.mEditValue, or until a failure toast shows. The helpers share the
 * main field, so open (or startMain) must run before tap, nextStarted or awaitChecker.
 */
package com.zenmeza.ycregextool.AD;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.yychosesdk.SDK.YYChoseActivity;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickActivity;
import com.brabevel.yypermissionlibrary.SDK.YYPerActivity;
import com.zenmeza.ycregextool.Activity.CheckRegexActivity;
import com.zenmeza.ycregextool.Activity.MainActivity;
import com.zenmeza.ycregextool.Activity.ToolTypeEnum;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;
import com.zenmeza.ycregextool.Util.DataUtil;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The import tools of MyApp.domethod (Camera, Image, Pdf, Txt) as tapped on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ImportToolsTest {

    /**
     * Drawn into the PNG, and split at its one space into two PDF pages of one word each, so the
     * checks can look for both the address and the phone number in the recognised text.
     */
    private static final String PRINTED = "abc@example.com 13812345678";

    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // mEditValue is static and survives from one test to the next, so it is cleared here; the
        // cancelled-pick test relies on it staying null.
        DataUtil.mEditValue = null;
    }

    @Test
    public void txtOpensTheCheckerWithTheFileText() throws Exception {
        // Chinese and ASCII with newlines, encoded as UTF-8, so the equality check shows the file
        // text reaches the checker unchanged, line breaks included.
        String text = "电话 13812345678\n邮箱 abc@example.com\n";
        Activity picker = open(ToolTypeEnum.Txt, Manifest.permission.READ_EXTERNAL_STORAGE, YYPickActivity.class);
        answer(picker, "content://docs/notes.txt", text.getBytes(StandardCharsets.UTF_8));

        awaitChecker();
        assertEquals(text, DataUtil.mEditValue);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageIsRecognisedAndTheMailRuleFindsTheAddress() throws Exception {
        // Image picking goes through the chooser activity, not the file picker that Txt and Pdf
        // use.
        Activity picker = open(ToolTypeEnum.Image, Manifest.permission.READ_EXTERNAL_STORAGE, YYChoseActivity.class);
        answer(picker, "content://media/shot.png", printedPng());
        mailRuleFindsTheAddress(awaitChecker());

        // a picked file that is no picture: the recognition's failure ends in a toast
        ShadowToast.reset();
        picker = open(ToolTypeEnum.Image, Manifest.permission.READ_EXTERNAL_STORAGE, YYChoseActivity.class);
        answer(picker, "content://media/notes.png", "not a picture".getBytes(StandardCharsets.US_ASCII));
        // Up to 50 rounds of 100 ms, about five seconds, because recognition runs off the main
        // thread; each round idles the main looper so a pending toast can show.
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one toast and nothing started: a failed recognition must not open the checker.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(nextStarted());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoIsRecognised() throws Exception {
        Activity picker = open(ToolTypeEnum.Camera, Manifest.permission.CAMERA, YYChoseActivity.class);
        // The camera path asks the system for a capture with an output Uri, and the test acts as
        // the camera by writing the PNG to that Uri's path before reporting RESULT_OK with no data
        // intent.
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), printedPng());
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);

        awaitChecker();
        // The whole recognised text is the assertion message, so a miss shows what was actually
        // read.
        assertTrue(DataUtil.mEditValue, DataUtil.mEditValue.contains("abc@example.com"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfPagesAreRecognisedAndNotAPdfEndsInTheFailureToast() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            // One page per word, in 28 pt Helvetica at (50, 700), so the phone number is found
            // only if the page after the first is recognised too.
            for (String line : PRINTED.split(" ")) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 28);
                    text.newLineAtOffset(50, 700);
                    text.showText(line);
                    text.endText();
                }
            }
            doc.save(pdf);
        }
        Activity picker = open(ToolTypeEnum.Pdf, Manifest.permission.READ_EXTERNAL_STORAGE, YYPickActivity.class);
        answer(picker, "content://docs/scan.pdf", pdf.toByteArray());
        mailRuleFindsTheAddress(awaitChecker());
        assertTrue(DataUtil.mEditValue, DataUtil.mEditValue.contains("13812345678"));

        // not a PDF: PdfRenderer refuses it and MyApp.pdfToPng, given the copy kept under its name, fails
        byte[] notPdf = "not a pdf".getBytes(StandardCharsets.US_ASCII);
        picker = open(ToolTypeEnum.Pdf, Manifest.permission.READ_EXTERNAL_STORAGE, YYPickActivity.class);
        answer(picker, "content://docs/notes.pdf", notPdf);
        // The picked bytes are copied into the cache dir under the Uri's last segment, notes.pdf,
        // before the rendering fails; this checks that copy byte for byte.
        assertArrayEquals(notPdf, Files.readAllBytes(new File(app.getCacheDir(), "notes.pdf").toPath()));
        // Polls for the failure text itself, for at most about five seconds, then requires it and
        // no started activity.
        for (int i = 0; i < 50 && !"识别失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void deniedPermissionAndCancelledPickStartNothing() {
        main = TestSupport.startMain();
        tap(ToolTypeEnum.Camera);
        // This test does not grant CAMERA, so tapping Camera opens the permission activity instead
        // of the picker.
        YYPerActivity asking = (YYPerActivity) started(YYPerActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Answering with PERMISSION_DENIED must finish the permission activity and start nothing
        // after it.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(asking.isFinishing());
        assertNull(nextStarted());

        // Second case on the same main: with read permission granted, Txt goes straight to the
        // picker, and the pick is then cancelled.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(ToolTypeEnum.Txt);
        Activity picker = started(YYPickActivity.class);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
        // A cancelled pick leaves mEditValue as setUp cleared it.
        assertNull(DataUtil.mEditValue);
    }

    @Test
    public void wordFilesGiveTheirText() throws Exception {
        File docx = File.createTempFile("note", ".docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("正则 abc@example.com");
            doc.write(out);
        }
        assertEquals("正则 abc@example.com", MyApp.docx2String(docx).trim());

        File notWord = File.createTempFile("note", ".doc");
        Files.write(notWord.toPath(), "plain text".getBytes(StandardCharsets.UTF_8));
        // A .doc file that holds only plain text gives the error string instead of throwing.
        assertEquals("识别错误", MyApp.doc2String(notWord));
    }

    @Test
    public void ocrCountIsSharedThroughTheStorageFile() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // startInit runs before the count is stored; storing it must then create snumdata.jar
        // under AndroidData on external storage.
        MyApp.getInstance().startInit();
        DataUtil.setAccountingNum(app, "ocr", 3);
        assertTrue(new File(Environment.getExternalStorageDirectory() + "/AndroidData", "snumdata.jar").exists());
        // another key: the count comes back from the file, not from the preferences
        assertEquals(3, DataUtil.getAccountingNum(app, "other"));
    }

    /** Main screen with the permission granted by the host; taps the tool and starts the picker it opened. */
    private Activity open(ToolTypeEnum tool, String permission, Class<? extends Activity> pickerClass) {
        // Granted before the tap; without it the tap starts the permission activity, as the
        // denied-permission test shows.
        shadowOf(app).grantPermissions(permission);
        main = TestSupport.startMain();
        tap(tool);
        return started(pickerClass);
    }

    /**
     * Cells are taken by ToolTypeEnum ordinal, and the name check fails if the grid order no
     * longer matches the enum, before the click lands on the wrong tool.
     */
    private void tap(ToolTypeEnum tool) {
        GridView grid = main.findViewById(R.id.id_tool_gridview);
        View cell = grid.getChildAt(tool.ordinal());
        assertEquals(tool.getName(), ((TextView) cell.findViewById(R.id.id_name)).getText().toString());
        cell.performClick();
    }

    /** The next activity of the app started, system intents (picker, permission request) skipped. */
    private Intent nextStarted() {
        Intent next;
        // Only main's queue is read; intents with no component are implicit system ones and are
        // dropped, and null is returned once the queue is empty.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private Activity started(Class<? extends Activity> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Builds the expected class from the very intent main sent and runs it through setup,
        // create to resume.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The system picker answers with a content Uri serving the bytes. */
    private void answer(Activity picker, String uri, byte[] content) {
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The bytes are registered on the app's content resolver before RESULT_OK is delivered, so
        // the picker can open the Uri while it handles the result.
        shadowOf(app.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(content));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    /** Waits (OCR runs tesseract off the main thread) for Main to start the checker. */
    private Intent awaitChecker() throws InterruptedException {
        // Up to 200 rounds of 100 ms, about twenty seconds, for OCR; idling comes first so a start
        // posted to the main looper happens before the queue is read.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = nextStarted();
            if (next != null) {
                assertEquals(CheckRegexActivity.class.getName(), next.getComponent().getClassName());
                return next;
            }
            Thread.sleep(100);
        }
        // fail throws AssertionError; the return only completes the method.
        fail("the checker did not start");
        return null;
    }

    /** The checker opened on the recognised text: the 邮箱 rule finds the printed address. */
    private void mailRuleFindsTheAddress(Intent checker) {
        assertTrue(DataUtil.mEditValue, DataUtil.mEditValue.contains("abc@example.com"));
        // The checker is built from the intent main sent, and its edit box must show mEditValue
        // once its posted work has run.
        CheckRegexActivity check = Robolectric.buildActivity(CheckRegexActivity.class, checker).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(DataUtil.mEditValue, ((EditText) check.findViewById(R.id.id_my_edittext)).getText().toString());
        GridView rules = check.findViewById(R.id.id_gridview);
        // Clicks every cell labelled 邮箱, then expects exactly one match row holding the address.
        for (int i = 0; i < rules.getChildCount(); i++) {
            View cell = rules.getChildAt(i);
            if ("邮箱".equals(((TextView) cell.findViewById(R.id.tv_name)).getText().toString())) {
                cell.performClick();
            }
        }
        ListView found = check.findViewById(R.id.id_error_listview);
        assertEquals(1, found.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row straight from the adapter, without
        // a layout pass of the list.
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("abc@example.com", ((TextView) row.findViewById(R.id.tv_src)).getText().toString());
    }

    private static byte[] printedPng() throws Exception {
        // A 900×160 white canvas with black 48 pt sans-serif text on baseline y=100 gives OCR
        // large, high-contrast glyphs.
        BufferedImage image = new BufferedImage(900, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        g.drawString(PRINTED, 20, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
