/*
 * Stand-in for the maker's permission library com.brabevel.yypermissionlibrary, which is not
 * served: a granted permission is reported at once, a missing one is asked for through
 * YYPerActivity (Activity.requestPermissions) and the system's answer is reported.
 */
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class YYPerUtils {

    private static Application mContext;
    static OnPerListener mListener;

    public static void initContext(Application application) {
        mContext = application;
    }

    public static void cameraThree(Context context, String why, OnPerListener listener) {
        request(context, Manifest.permission.CAMERA, listener);
    }

    public static void sdMIThree(Context context, String why, OnPerListener listener) {
        request(context, Manifest.permission.READ_EXTERNAL_STORAGE, listener);
    }

    public static void sdThree(Context context, String why, OnPerListener listener) {
        request(context, Manifest.permission.READ_EXTERNAL_STORAGE, listener);
    }

    public static void sd(OnPerListener listener) {
        request(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, listener);
    }

    public static boolean hasSD() {
        return mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasOp() {
        return Settings.canDrawOverlays(mContext);
    }

    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private static void request(Context context, String permission, OnPerListener listener) {
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, permission);
            return;
        }
        mListener = listener;
        Intent intent = new Intent(context, YYPerActivity.class).putExtra(YYPerActivity.PERMISSION, permission);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
