/*
 * Tests the debug build's developer screens. A long press on the drawer panel of MainActivity must
 * start three of them in a set order. The list screens show numbered rows with drawable images and
 * finish on back. The grid screens rewrite a cell's title on tap and finish shortly after the menu
 * button. Screens are built directly with Robolectric, and row inflates views straight from the
 * adapters with no layout pass; imageOf reads which drawable resource an image view was made from.
 */
package com.zenmeza.ycregextool.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: the debug build's long press on the drawer panel and the developer screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreensTest {

    @Test
    public void longPressOnDrawerPanelStartsTheThreeScreens() {
        MainActivity main = TestSupport.startMain();
        // Drops what main started during its own start-up, so only the long press's starts are
        // collected.
        shadowOf(main).clearNextStartedActivities();

        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(main.findViewById(R.id.id_left).performLongClick());

        List<String> started = new ArrayList<>();
        // Drains main's started-activity queue until it returns null.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(0, next.getComponent().getClassName()); // newest comes out first
        }
        assertEquals(Arrays.asList(ycretextoolDevActivity001.class.getName(), ycgetregexsysToolActivity001.class.getName(),
                ycregextoolBaseSetActivity001.class.getName()), started);
    }

    @Test
    public void listScreensShowTheirImagesAndBackFinishes() {
        // The seven list screens share one layout: list_view, id_name, id_img and back_image_view.
        Class<?>[] screens = {ycretextoolDevActivity001.class, ycretextoolDevActivity002.class,
                ycretextoolDevActivity003.class, ycretextoolDevActivity004.class, ycretextoolDevActivity005.class,
                ycretextoolDevActivity006.class, ycretextoolDevActivity007.class};
        for (Class<?> screen : screens) {
            Activity activity = start(screen);
            Adapter adapter = ((AdapterView<?>) activity.findViewById(R.id.list_view)).getAdapter();
            // The last row's label must use the adapter count, so numbering runs from 1; with 100
            // rows the last reads 第100个.
            View last = row(activity, R.id.list_view, adapter.getCount() - 1);
            assertEquals("第" + adapter.getCount() + "个", ((TextView) last.findViewById(R.id.id_name)).getText().toString());
            // Only Dev001 has its count and images pinned: 100 rows, with row 0 showing
            // ycretextool101 and row 99 showing ycretextool200.
            if (screen == ycretextoolDevActivity001.class) {
                assertEquals(100, adapter.getCount());
                assertEquals(R.drawable.ycretextool200, imageOf(last));
                assertEquals(R.drawable.ycretextool101, imageOf(row(activity, R.id.list_view, 0)));
            }
            activity.findViewById(R.id.back_image_view).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void gridScreensShowTheirImagesTapsAndCloseAfterDelay() {
        Class<?>[] screens = {ycgetregexsysToolActivity001.class, ycgetregexsysToolActivity003.class,
                ycgetregexsysToolActivity004.class, ycgetregexsysToolActivity005.class, ycgetregexsysToolActivity006.class};
        for (Class<?> screen : screens) {
            Activity activity = start(screen);
            // Position 1 is the second cell, so its title carries 2; row returns a cell not
            // attached to the grid, so the click must be handled by the cell's own listener.
            View cell = row(activity, R.id.id_gridview, 1);
            TextView title = cell.findViewById(R.id.id_title);
            assertEquals("这是当前第2个", title.getText().toString());
            cell.performClick();
            assertEquals("点击当前2个", title.getText().toString());

            // Menu does not finish at once, but after 200 ms of main-looper time it must have
            // finished, which bounds the delay.
            activity.findViewById(R.id.id_menu).performClick();
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        // Grid screen 001 alone is checked for its 105 cells, its last cell's image
        // ycgetregexsys105 and its back button.
        Activity first = start(ycgetregexsysToolActivity001.class);
        assertEquals(105, ((AdapterView<?>) first.findViewById(R.id.id_gridview)).getAdapter().getCount());
        assertEquals(R.drawable.ycgetregexsys105, imageOf(row(first, R.id.id_gridview, 104)));
        first.findViewById(R.id.id_back).performClick();
        assertTrue(first.isFinishing());
    }

    @Test
    public void baseSetScreenBackFinishes() {
        Activity activity = start(ycregextoolBaseSetActivity001.class);
        activity.findViewById(R.id.id_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> screen) {
        // The unchecked cast lets screens be kept in a Class<?> array; setup runs each through
        // create to resume.
        return Robolectric.buildActivity((Class<Activity>) screen).setup().get();
    }

    private static View row(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    private static int imageOf(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which the tests
        // compare with R.drawable values.
        return shadowOf(((ImageView) row.findViewById(R.id.id_img)).getDrawable()).getCreatedFromResId();
    }
}
