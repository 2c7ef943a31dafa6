package com.zenmeza.ycregextool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.zenmeza.ycregextool.AD.MyApp;
import com.zenmeza.ycregextool.Activity.MainActivity;
import com.zenmeza.ycregextool.Util.DataUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test setup shared by the app's tests: a debug build of a fresh install, and the main screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Marks the host's package as a debug build installed the given minutes ago. */
    public static void debugInstall(long minutesAgo) {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = System.currentTimeMillis() - minutesAgo * 60_000L;
        info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** A debug build, installed just now, past the agreement: MyApp.startInit has run, Main is shown. */
    public static MainActivity startMain() {
        debugInstall(0);
        DataUtil.setFisrtTip(RuntimeEnvironment.getApplication(), false);
        MyApp.getInstance().startInit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }
}
