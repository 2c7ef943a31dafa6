/*
 * Robolectric tests of the main screen's drawer and of the two list dialogs opened from its rows.
 * Each test builds the main screen through TestSupport.startMain. The first test opens the drawer
 * with the title bar's back button, then sends raw touches to the drawer layout: a tap over the
 * list while the drawer is open only closes it, and the same tap afterwards opens the record
 * beneath and starts CheckRegexActivity. The second test taps two drawer rows and checks each
 * dialog's title and items against string-array resources.
 */
package com.zenmeza.ycregextool.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Main-screen jobs carried by the view-library and androidx stand-ins: the drawer and its two lists. */
@RunWith(RobolectricTestRunner.class)
public class ViewLibraryJobsTest {

    /** Taps the drawer layout at (x, y), in its own coordinates. */
    private static void tap(View drawer, float x, float y) {
        // A down followed by an up at the same point forms one complete tap, so whichever view
        // takes the down also receives the matching up.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            drawer.dispatchTouchEvent(event);
            event.recycle();
        }
        // Clicks and activity starts posted to the main looper run only once it is idled, so the
        // assertions after a tap see their effects.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void titleBarBackOpensDrawerAndTapOutsideClosesIt() {
        MainActivity main = TestSupport.startMain();
        View drawer = main.findViewById(R.id.id_drawlayout);
        View left = main.findViewById(R.id.id_left);
        ViewGroup list = main.findViewById(R.id.id_listview);
        assertEquals(View.GONE, left.getVisibility());

        Ui.click(main.findViewById(R.id.yy_back));
        assertEquals(View.VISIBLE, left.getVisibility());
        // The drawer must end left of the list's right edge, leaving a strip of list outside the
        // drawer for the taps below.
        assertTrue(left.getRight() < list.getRight());

        // The tap lands on the first record, right of the drawer: it only closes the drawer, the
        // record under it is not opened.
        View firstRecord = list.getChildAt(0);
        int[] at = new int[2];
        firstRecord.getLocationInWindow(at);
        // Midway between the drawer's right edge and the list's right edge. For example, a drawer
        // ending at 300 and a list ending at 1080 give x = 690, which is off the drawer but over
        // the list.
        float x = (left.getRight() + list.getRight()) / 2f;
        // The vertical centre of the first record, taken from its position in the window.
        float y = at[1] + firstRecord.getHeight() / 2f;
        tap(drawer, x, y);
        assertEquals(View.GONE, left.getVisibility());
        // No activity was started, so the tap was used up by closing the drawer.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Closed, the same tap reaches the record and opens the checker.
        tap(drawer, x, y);
        assertEquals(CheckRegexActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks that the latest dialog is showing, carries the given title, lists exactly the items
     * of the string array in their order, and has some item containing mustName. It then dismisses
     * the dialog so it does not stay open for the next step.
     */
    private static void assertListShown(String title, int arrayId, String mustName) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        CharSequence[] items = shadowOf(dialog).getItems();
        assertArrayEquals(dialog.getContext().getResources().getStringArray(arrayId), items);
        // Joining the items lets one substring check cover every item.
        assertTrue(String.join("\n", items).contains(mustName));
        dialog.dismiss();
    }

    @Test
    public void drawerRowsShowShareListAndSdkList() {
        MainActivity main = TestSupport.startMain();
        // The drawer is opened before its rows are tapped.
        Ui.click(main.findViewById(R.id.yy_back));

        Ui.click(main.findViewById(R.id.bt_share_list));
        assertListShown("个人信息收集清单", R.array.share_list, "ANDROID_ID");

        Ui.click(main.findViewById(R.id.bt_share_sdk));
        assertListShown("第三方SDK清单", R.array.share_sdk, "Tesseract");
    }
}
