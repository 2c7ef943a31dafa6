/*
 * Stand-in for the maker's ad SDK (splash ads and the app's server settings), which is not served
 * and is not rebuilt here: there is no ad network, so the splash ad reports that none was shown
 * and the launch goes on. HOST points at the two legal pages the app ships in src/main/assets.
 */
package com.zenmeza.ycregextool.AD;

import android.app.Activity;
import android.content.Context;

public class ADSDK {

    /** Where server.html and private.html live: the app's own assets. */
    public static String HOST = "file:///android_asset";
    /** GDT (ad-network) mode is off: the drawer shows the account rows. */
    public static boolean mIsGDT = false;
    /** Whether the app asks for a newer version at start; handed to YYHttpSDK.init. */
    public static boolean nowCheckVersion = false;

    private static final ADSDK sInstance = new ADSDK();
    private Context mContext;

    public static ADSDK getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    /** No ad network: reports that no ad was shown, so the caller goes on at once. */
    public void showAD(Activity activity, boolean isSplash, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean success);
    }
}
