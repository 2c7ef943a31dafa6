/*
 * Starts the app the way the launcher does and walks the first-run path. The agreement dialog must
 * block confirmation until its box is checked. A confirmed launch finishes FirstActivity and leads
 * to MainActivity with six tools and four saved rules, and a second launch skips the dialog. setUp
 * calls TestSupport.debugInstall(0) before each test, and follow builds whatever the given
 * activity started next, so each step needs the one before it to have started something.
 */
package com.zenmeza.ycregextool.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.zenmeza.ycregextool.Activity.MainActivity;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The launch job, started as Android starts it: the launcher intent, the first-run agreement, the
 * splash-ad stand-in, then the main screen. The README's start command runs firstRunReachesMain,
 * which prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test; firstRunReachesMain expects the agreement dialog on its first
        // launch after this.
        TestSupport.debugInstall(0);
    }

    private Activity launch() {
        // Takes the manifest's launcher entry and checks it names FirstActivity, rather than
        // assuming it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
    }

    /** Follows the activity that the given one started, as the system would. */
    private Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing was started", next != null);
        try {
            // The next screen's class is loaded by name from the intent, so follow works for any
            // screen; a class that can't be found becomes a test failure.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity to = Robolectric.buildActivity(cls, next).setup().get();
            // Idles so work the new screen posts during start-up runs before the caller inspects
            // it.
            ShadowLooper.idleMainLooper();
            return to;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstRunReachesMain() {
        Activity first = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // Confirming with the box unchecked must give the warning toast and keep the dialog open.
        agreement.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(agreement.isShowing());

        ((CheckBox) agreement.findViewById(R.id.id_checkbox)).setChecked(true);
        agreement.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        // Checked and confirmed, FirstActivity finishes and the activity it started must be
        // MainActivity.
        assertTrue(first.isFinishing());
        Activity reached = follow(first);
        assertEquals(MainActivity.class, reached.getClass());
        // Six tool cells and four rules in the saved-rule list after the first run.
        assertEquals(6, ((GridView) reached.findViewById(R.id.id_tool_gridview)).getAdapter().getCount());
        assertEquals(4, ((ListView) reached.findViewById(R.id.id_listview)).getAdapter().getCount());
        System.out.println("Reached: " + reached.getClass().getSimpleName() + " with "
                + ((ListView) reached.findViewById(R.id.id_listview)).getAdapter().getCount() + " saved rules");

        // A second launch skips the agreement.
        ShadowDialog.reset();
        // Dialogs were reset just above, so a null latest dialog proves this launch showed none.
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class, follow(again).getClass());
    }

    @Test
    public void cancelFinishes() {
        Activity first = launch();
        // Cancel finishes FirstActivity and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
