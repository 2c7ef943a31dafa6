package com.zenmeza.ycregextool.wxapi;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.zenmeza.ycregextool.AD.MyApp;

/**
 * Device facts shown in the drawer and sent in feedback mail: the device id used as user id,
 * the app version, and the phone's brand, model and Android version.
 */
public class PhoneUtil {

    /** The device's ANDROID_ID, the user id of this app. */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The app's versionName, or "" when the package lookup fails. */
    public static String getVersion() {
        try {
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
