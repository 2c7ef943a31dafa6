/*
 * Checks three permissions: drawing overlays, writing system settings, and posting notifications.
 * The overlay and notification checks call AppOpsManager methods through reflection and compare
 * the result with MODE_ALLOWED. The two reflective checks handle failure differently: a failing
 * overlay check reports allowed, while a failing notification check reports not allowed. A helper
 * opens the system screen where the user grants the overlay permission.
 */
package com.zenmeza.ycregextool.Util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.zenmeza.ycregextool.AD.MyApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CheckUtil {

    public static boolean checkOp(Context context) {
        final int version = Build.VERSION.SDK_INT;
        // AppOpsManager exists only from API 19 on, so older devices are reported as allowed.
        if (version >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class<?> appOpsClazz = Class.forName(appOpsManager.getClass().getName());
                Method method = appOpsClazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // The op code, the calling uid and the package name go to the reflected
                // checkOp(int, int, String). Outside a binder call, getCallingUid returns this
                // process's own uid.
                int result = (Integer) method.invoke(appOpsManager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                // Any reflection or invocation failure is treated as permission granted.
                return true;
            }
        } else {
            return true;
        }
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean checkSystemSetting(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Below API 23 the answer is always true. Otherwise it asks the system using the
        // application context from MyApp, not the context argument.
        return Settings.System.canWrite(MyApp.getContext());
    }

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * 判断是否打开了通知权限
     */
    public static boolean checkNotic(Context context) {
        boolean isOpened = false;
        try {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            // The op code is read from AppOpsManager's static OP_POST_NOTIFICATION field.
            // Field.get ignores its argument for a static field.
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // checkOpNoThrow runs with the app's own uid from ApplicationInfo and its package
            // name.
            int i = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
            isOpened = i == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // On any failure isOpened stays false, so errors count as permission off.
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * 打开悬浮框权限
     */
    public static void gotoFloatPermissionSetting(Context context) {
        try {
            // The package URI opens the overlay permission page for this app alone. If no activity
            // can handle the intent, the exception is printed and swallowed.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
