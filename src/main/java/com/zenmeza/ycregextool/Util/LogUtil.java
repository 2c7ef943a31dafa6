/*
 * Forwards a message to Log.d only when DebugUtli.isDebugVersion returns true for
 * MyApp.getContext().
 */
package com.zenmeza.ycregextool.Util;

import android.util.Log;

import com.zenmeza.ycregextool.AD.MyApp;

public final class LogUtil {
    public static void d (String tag, String msg) {
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            Log.d(tag, msg);
        }
    }
}
