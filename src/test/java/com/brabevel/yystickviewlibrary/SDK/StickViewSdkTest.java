/*
 * Drives the sticker library under Robolectric the way a host app would. Each test calls one
 * YYStickViewSDK entry point and builds the activity from the intent that call started. It then
 * acts through taps, pinches, clicks and picker results, and checks the page's layer list, size
 * and rendered pixels. The listener fields record how often the result callback ran and what it
 * passed. Native graphics mode gives bitmaps real pixels, so the colour at a sticker's centre can
 * be compared with the decoded drawable.
 */
package com.brabevel.yystickviewlibrary.SDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brabevel.yychosesdk.SDK.YYChoseActivity;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yystickviewlibrary.Core.MyDrawViewPlus;
import com.brabevel.yystickviewlibrary.R;
import com.brabevel.yyviewsdklibrary.YYSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

/** The sticker library as an app calls it: YYStickViewSDK's three public calls and the editor they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickViewSdkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These start fresh in every test, since JUnit creates a new instance of the class for each
     * test method.
     */
    private int calls;
    private boolean ok;
    private Bitmap marked;
    /**
     * Records every callback, so checking that calls is 1 catches both a missing result and a
     * repeated one.
     */
    private final YYStickViewSDK.OnMarkListener listener = (isSucess, bitmap) -> {
        calls++;
        ok = isSucess;
        marked = bitmap;
    };

    /** What the host app sets up before it calls the library (MyApp.startInit does this). */
    @Before
    public void initHostApp() {
        YYSDK.getInstance().init(app);
        YYPerUtils.initContext(app);
    }

    /** Builds the activity the SDK call just started, from the intent it started. */
    private <T extends Activity> T started(Class<T> cls) {
        // Takes the most recently started intent; asserting its class catches a call that opened
        // the wrong screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling the main looper runs the work posted during setup, so later asserts see its
        // effects.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void touch(View view, int action, float x, float y) {
        // A single-pointer event at (x, y) in the view's coordinates, with downTime 0 and no meta
        // state.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A tap on the sticker list's item at this position. Don't idle the main looper after a tap on
     * an unselected item: Gallery's scroll to it reposts itself forever while the clock stands still.
     */
    private static void tapItem(HorizontalListView list, int position) {
        // Children are indexed from the first visible position: with the list scrolled to position
        // 3, item 4 is child 1.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        // Taps the item's centre in the list's own coordinates, so Gallery's own touch handling
        // chooses the item.
        tap(list, (item.getLeft() + item.getRight()) / 2f, (item.getTop() + item.getBottom()) / 2f);
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private int centreColor(int drawable) {
        // The decoded drawable's colour at (48, 48), compared with the colour at the centre of a
        // placed sticker.
        return BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(48, 48);
    }

    private static int colorAt(Bitmap bitmap, RectF rect) {
        // The centre is truncated: a rect from 10.4 to 20.8 has centreX 15.6, which is read at
        // pixel 15.
        return bitmap.getPixel((int) rect.centerX(), (int) rect.centerY());
    }

    private YYActivityStick emptyPage() {
        // Passing null for the stickers gives the default set, which the first test counts as 13
        // items.
        YYStickViewSDK.getInstance().startMarkByEmpty(app, 600, 800, null, listener);
        return started(YYActivityStick.class);
    }

    @Test
    public void startMarkByEmpty_blankPageOfThatSize_tapPlacesSticker_saveHandsPage() {
        YYActivityStick activity = emptyPage();
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        HorizontalListView list = activity.findViewById(R.id.id_hor_listview);
        assertEquals(600, page.getWidth());
        assertEquals(800, page.getHeight());
        assertEquals(13, list.getAdapter().getCount());
        assertEquals(0, page.mDataBeanList.size());

        tapItem(list, 1); // the second default sticker is t4
        assertEquals(1, page.mDataBeanList.size());
        // Captured before saving; its centre locates the sticker in the saved bitmap.
        RectF rect = page.mDataBeanList.get(0).getRectF();

        activity.findViewById(R.id.id_save).performClick();
        // Save fires the callback exactly once, with success and a bitmap the size of the page.
        assertEquals(1, calls);
        assertTrue(ok);
        assertEquals(600, marked.getWidth());
        assertEquals(800, marked.getHeight());
        assertEquals(centreColor(R.drawable.t4), colorAt(marked, rect));
        // (5, 5) is outside the sticker, so it shows the white of the blank page.
        assertEquals(Color.WHITE, marked.getPixel(5, 5));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startMarkByBitmap_pageIsTheImageAtScreenWidth_ownStickers_closeHandsFalse() {
        Bitmap photo = solid(160, 120, Color.BLUE);
        YYStickViewSDK.getInstance().startMarkByBitmap(app, photo, Collections.singletonList(solid(50, 50, Color.GREEN)), listener);
        YYActivityStick activity = started(YYActivityStick.class);
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        HorizontalListView list = activity.findViewById(R.id.id_hor_listview);
        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, page.getWidth());
        // The page keeps the photo's 4:3 ratio at screen width: on a 320-pixel screen, 320 * 120 /
        // 160 gives a height of 240.
        assertEquals(screenWidth * 120 / 160, page.getHeight());
        // Passed stickers replace the defaults, so the list shows only this one.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(Color.BLUE, page.getBitmap().getPixel(10, 10));
        // a tapped sticker lands at the page's centre, not the screen's (below this landscape page)
        tapItem(list, 0);
        assertEquals(Color.GREEN, page.getBitmap().getPixel(page.getWidth() / 2, page.getHeight() / 2));

        // Closing also counts as one callback, passing false and null.
        activity.findViewById(R.id.id_close).performClick();
        assertEquals(1, calls);
        assertFalse(ok);
        assertNull(marked);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addMark_opensSignScreenWithSignPlaced_saveHandsMarkedImage() {
        // A 40 x 20 red sign on a 400 x 300 blue image; since the sign is given, it is placed at
        // once and the add-sign button is hidden.
        YYStickViewSDK.getInstance().addMark(app, solid(400, 300, Color.BLUE), solid(40, 20, Color.RED), listener);
        YYActivityAddSign activity = started(YYActivityAddSign.class);
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        assertEquals(View.GONE, activity.findViewById(R.id.bt_add_sign).getVisibility());
        assertEquals(1, page.mDataBeanList.size());

        activity.findViewById(R.id.id_save).performClick();
        assertTrue(ok);
        // Red at the centre and blue at the corner: the sign sits centred over the untouched
        // image.
        assertEquals(Color.RED, marked.getPixel(marked.getWidth() / 2, marked.getHeight() / 2));
        assertEquals(Color.BLUE, marked.getPixel(5, 5));
    }

    @Test
    public void afterThePageIsDrawn_addCopyAndRemoveStillWork() {
        YYStickViewSDK.getInstance().startMarkByBitmap(app, solid(160, 120, Color.BLUE), Collections.singletonList(solid(50, 50, Color.GREEN)), listener);
        YYActivityStick activity = started(YYActivityStick.class);
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        HorizontalListView list = activity.findViewById(R.id.id_hor_listview);
        tapItem(list, 0);
        // Draws the page once into an off-screen canvas, so the later steps run on a page that has
        // already been drawn.
        page.draw(new Canvas(solid(page.getWidth(), page.getHeight(), Color.WHITE)));
        RectF rect = page.mDataBeanList.get(0).getRectF();
        tap(page, rect.left, rect.bottom); // copy
        tapItem(list, 0);
        // The original, its copy from the bottom-left handle, and a second tap on the list make 3.
        assertEquals(3, page.mDataBeanList.size());
        tap(page, rect.left, rect.top); // remove
        // The top-left handle removed one of the three.
        assertEquals(2, page.mDataBeanList.size());
        // the layers that redo brings back from the snapshot draw again
        activity.findViewById(R.id.id_undo).performClick();
        activity.findViewById(R.id.id_redo).performClick();
        assertEquals(Color.GREEN, colorAt(page.getBitmap(), page.mDataBeanList.get(1).getRectF()));
    }

    @Test
    public void undoRedoClear() {
        YYActivityStick activity = emptyPage();
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        HorizontalListView list = activity.findViewById(R.id.id_hor_listview);
        tapItem(list, 0);
        // Positions 0 and 1 give two layers; by the first test, the second of them is t4.
        tapItem(list, 1);
        assertEquals(2, page.mDataBeanList.size());

        // Two rounds check that undo and redo can alternate repeatedly, each step moving exactly
        // one layer.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.id_undo).performClick();
            assertEquals(1, page.mDataBeanList.size());
            activity.findViewById(R.id.id_redo).performClick();
            assertEquals(2, page.mDataBeanList.size());
        }
        // An extra redo with nothing left to redo keeps the count at 2.
        activity.findViewById(R.id.id_redo).performClick();
        assertEquals(2, page.mDataBeanList.size());
        // the sticker brought back is drawn again
        Bitmap saved = page.getBitmap();
        assertEquals(centreColor(R.drawable.t4), colorAt(saved, page.mDataBeanList.get(1).getRectF()));

        // Clear empties the page, and a redo afterwards brings nothing back.
        activity.findViewById(R.id.id_clear).performClick();
        assertEquals(0, page.mDataBeanList.size());
        activity.findViewById(R.id.id_redo).performClick();
        assertEquals(0, page.mDataBeanList.size());
    }

    @Test
    public void selectedStickerHandles_dragMoves_rotateTurns_scaleGrows_copyAndRemove() {
        YYActivityStick activity = emptyPage();
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        tapItem((HorizontalListView) activity.findViewById(R.id.id_hor_listview), 0);
        // rect is the layer's live RectF, so later asserts read it after each gesture without
        // fetching it again.
        RectF rect = page.mDataBeanList.get(0).getRectF();
        // Starting values are saved before the drag because rect itself changes.
        float left = rect.left, top = rect.top, width = rect.width();

        // A drag that starts inside the sticker moves it, so the 30, 20 offset should appear
        // one-to-one in left and top.
        touch(page, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY());
        touch(page, MotionEvent.ACTION_MOVE, rect.centerX() + 30, rect.centerY() + 20);
        touch(page, MotionEvent.ACTION_UP, rect.centerX() + 30, rect.centerY() + 20);
        // The 0.5 px tolerance absorbs float rounding in the move.
        assertEquals(left + 30, rect.left, 0.5f);
        assertEquals(top + 20, rect.top, 0.5f);

        // bottom-right handle scales
        touch(page, MotionEvent.ACTION_DOWN, rect.right, rect.bottom);
        touch(page, MotionEvent.ACTION_MOVE, rect.right + 40, rect.bottom + 40);
        touch(page, MotionEvent.ACTION_UP, rect.right + 40, rect.bottom + 40);
        // Dragging the corner 40 px outward must widen the sticker by more than 20 px.
        assertTrue(rect.width() > width + 20);

        // top-right handle rotates
        touch(page, MotionEvent.ACTION_DOWN, rect.right, rect.top);
        // Dragging from the top-right corner out to the right at centre height turns the sticker.
        touch(page, MotionEvent.ACTION_MOVE, rect.right + 60, rect.centerY());
        touch(page, MotionEvent.ACTION_UP, rect.right + 60, rect.centerY());
        assertNotEquals(0, page.mDataBeanList.get(0).getRotate());
        // Rotation is set back to 0 before the corner taps below, which aim at rect's unrotated
        // corners.
        page.mDataBeanList.get(0).setRotate(0);

        // bottom-left handle copies, top-left handle removes
        tap(page, rect.left, rect.bottom);
        assertEquals(2, page.mDataBeanList.size());
        // The copy handle confirms with a toast.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        tap(page, rect.left, rect.top);
        assertEquals(1, page.mDataBeanList.size());
    }

    @Test
    public void copyHandleDragScales_copyAndRemoveStayInTheUndoHistory() {
        YYActivityStick activity = emptyPage();
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        tapItem((HorizontalListView) activity.findViewById(R.id.id_hor_listview), 0);
        RectF rect = page.mDataBeanList.get(0).getRectF();
        float width = rect.width();

        // the bottom-left handle copies, and a drag from it scales the pressed sticker
        touch(page, MotionEvent.ACTION_DOWN, rect.left, rect.bottom);
        touch(page, MotionEvent.ACTION_MOVE, rect.left - 20, rect.bottom + 20);
        touch(page, MotionEvent.ACTION_UP, rect.left - 20, rect.bottom + 20);
        assertEquals(2, page.mDataBeanList.size());
        // The bounds check that the drag scaled the pressed sticker, by less than three times its
        // width.
        assertTrue(rect.width() > width && rect.width() < 3 * width);
        // The copy is appended at index 1; its ID identifies it after the later undo and redo.
        String copy = page.mDataBeanList.get(1).getID();
        // Redo straight after a new edit has nothing to replay, so the count stays at 2.
        activity.findViewById(R.id.id_redo).performClick();
        assertEquals(2, page.mDataBeanList.size());

        // the scaled original (not the last) is removed: undo and redo bring back the copy alone
        tap(page, rect.left, rect.top);
        assertEquals(1, page.mDataBeanList.size());
        activity.findViewById(R.id.id_undo).performClick();
        activity.findViewById(R.id.id_redo).performClick();
        assertEquals(1, page.mDataBeanList.size());
        assertEquals(copy, page.mDataBeanList.get(0).getID());
    }

    @Test
    public void twoFingersZoomThePage_oneFingerDrawsAgain() {
        YYActivityStick activity = emptyPage();
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        View zoom = activity.findViewById(R.id.id_zoom_layout);
        // The centre of the zoom layout, where both fingers start.
        float cx = zoom.getWidth() / 2f, cy = zoom.getHeight() / 2f;
        // The first finger goes down, then a second one 20 px to its right; pointer index 1 is
        // encoded in the action's upper bits.
        pinch(zoom, MotionEvent.ACTION_DOWN, 1, cx, cy, 0);
        pinch(zoom, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, 20);
        // The zoom multiplies its scale by each spacing ratio, so spreading from 20 to 80 px in 10
        // px steps pushes the scale well past the 1.5 asserted.
        for (int d = 30; d <= 80; d += 10) {
            pinch(zoom, MotionEvent.ACTION_MOVE, 2, cx, cy, d);
        }
        // Lifting the second finger resets the zoom layout's spacing baseline to 0.
        pinch(zoom, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, 80);
        pinch(zoom, MotionEvent.ACTION_UP, 1, cx, cy, 0);
        assertTrue(page.getScaleX() > 1.5f);
        // Kept to check that the single-finger touches below leave the zoom unchanged.
        float scale = page.getScaleX();

        // one finger again: it goes to the page, not the zoom
        tapItem((HorizontalListView) activity.findViewById(R.id.id_hor_listview), 0);
        RectF rect = page.mDataBeanList.get(0).getRectF();
        float left = rect.left;
        for (int i = 0; i < 2; i++) { // the first single-finger touch after a zoom only ends the zoom
            touch(page, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY());
            touch(page, MotionEvent.ACTION_MOVE, rect.centerX() + 10, rect.centerY());
            touch(page, MotionEvent.ACTION_UP, rect.centerX() + 10, rect.centerY());
        }
        // Only the second of the two drags moves the sticker, by 10 px.
        assertEquals(left + 10, rect.left, 0.5f);
        assertEquals(scale, page.getScaleX(), 0.001f);
    }

    /** Answers the picture picker the screen just opened (the stand-in's system picker) with a PNG. */
    private void pick(Activity screen, int color) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A one-colour 60 x 90 PNG, so a picked background comes out taller than it is wide.
        solid(60, 90, color).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The colour in the URI gives each picked picture a distinct address.
        pick(screen, "content://pictures/" + color, png.toByteArray());
    }

    private void pick(Activity screen, String picked, byte[] content) {
        // The screen started the chooser activity; it is built from that intent and in turn starts
        // a picker for a result.
        Activity picker = Robolectric.buildActivity(YYChoseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse(picked);
        // Registers the bytes the content resolver returns for this URI, so the library reads them
        // as the picked file.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        // Delivers RESULT_OK with the URI to the chooser, as a picker returning a choice would.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Advances the main looper clock by 100 ms, so posted and delayed work from the result
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Plain ASCII text that no image decoder accepts, so every picture decode from it fails.
     */
    private static final byte[] NOT_A_PICTURE = "not a picture".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void pickers_addPutsPictureAsSticker_bgSetsBackground_longPressDropsIt() {
        // The storage read permission is already held when the pickers run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        YYActivityStick activity = emptyPage();
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;

        activity.findViewById(R.id.id_add).performClick();
        pick(activity, Color.GREEN);
        assertEquals(1, page.mDataBeanList.size());
        RectF rect = page.mDataBeanList.get(0).getRectF();
        // An added picture is sized to half the screen width.
        assertEquals(screenWidth / 2f, rect.width(), 1f);

        activity.findViewById(R.id.id_bg).performClick();
        pick(activity, Color.BLUE);
        assertEquals(screenWidth, page.getWidth());
        // The 60 x 90 background is scaled to screen width, so its height is 90 / 60 of that: 480
        // on a 320-pixel screen.
        assertEquals(screenWidth * 3 / 2, page.getHeight());
        Bitmap saved = page.getBitmap();
        assertEquals(Color.BLUE, saved.getPixel(5, 5));
        // The sticker stays in its old place, on top of the new background.
        assertEquals(Color.GREEN, colorAt(saved, rect));

        // a file that is no picture changes neither the stickers nor the background
        activity.findViewById(R.id.id_add).performClick();
        pick(activity, "content://pictures/notes.txt", NOT_A_PICTURE);
        activity.findViewById(R.id.id_bg).performClick();
        pick(activity, "content://pictures/notes.txt", NOT_A_PICTURE);
        assertEquals(1, page.mDataBeanList.size());
        assertEquals(Color.BLUE, page.getBitmap().getPixel(5, 5));

        // A long press on the background button removes the background and leaves white.
        activity.findViewById(R.id.id_bg).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.WHITE, page.getBitmap().getPixel(5, 5));
    }

    @Test
    public void addMark_withoutSign_buttonPicksOne() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With a null sign, the screen shows the add-sign button over an empty page.
        YYStickViewSDK.getInstance().addMark(app, solid(320, 400, Color.BLUE), null, listener);
        YYActivityAddSign activity = started(YYActivityAddSign.class);
        MyDrawViewPlus page = activity.findViewById(R.id.id_my_view);
        View addSign = activity.findViewById(R.id.bt_add_sign);
        assertEquals(View.VISIBLE, addSign.getVisibility());
        assertEquals(0, page.mDataBeanList.size());

        addSign.performClick();
        // A failed decode keeps the button and adds nothing.
        pick(activity, "content://pictures/notes.txt", NOT_A_PICTURE);
        assertEquals(View.VISIBLE, addSign.getVisibility());
        assertEquals(0, page.mDataBeanList.size());

        addSign.performClick();
        pick(activity, Color.RED);
        // A valid picture becomes the sign and hides the button.
        assertEquals(View.GONE, addSign.getVisibility());
        assertEquals(1, page.mDataBeanList.size());
    }

    /** A touch of one or two fingers, the second d pixels right of the first. */
    private static void pinch(View view, int action, int fingers, float x, float y, float d) {
        // Pointer i gets id i and sits i * d to the right of x, so with d = 20 the second finger
        // is at x + 20.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + i * d;
            coords[i].y = y;
        }
        // xPrecision and yPrecision are 1, and every other field after the coordinates is 0.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, fingers, props, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
