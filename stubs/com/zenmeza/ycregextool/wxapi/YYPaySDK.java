/*
 * Stand-in for the maker's sign-in and billing SDK (WeChat login, VIP payment), which is not
 * served and is not rebuilt here. The account is what LoginActivity stores on this device; the
 * billing answers unpaid: nothing in the app or in these stand-ins ever stores a paid state.
 *
 * The account lives in the SharedPreferences file ACCOUNT ("yypay_account"), keys:
 *   KEY_SESSION  "sessionID"  non-empty = signed in
 *   KEY_LOGIN    "loginType"  "device" (LoginActivity) or "wx"
 *   KEY_NICK     "wxNickName", KEY_IMG "wxImg"  (WeChat sign-in only)
 *   KEY_VIP      "vip"        boolean, paid user
 *   KEY_OFFTIME  "offTime"    VIP expiry text, e.g. "2099-12-31" ("21..." reads as permanent)
 * Tests make a paid user by writing KEY_VIP and KEY_OFFTIME there.
 */
package com.zenmeza.ycregextool.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenmeza.ycregextool.Util.LayoutDialogUtil;

public class YYPaySDK {

    public static final String ACCOUNT = "yypay_account";
    public static final String KEY_SESSION = "sessionID";
    public static final String KEY_LOGIN = "loginType";
    public static final String KEY_NICK = "wxNickName";
    public static final String KEY_IMG = "wxImg";
    public static final String KEY_VIP = "vip";
    public static final String KEY_OFFTIME = "offTime";

    private static final YYPaySDK sInstance = new YYPaySDK();
    private Context mContext;

    public static YYPaySDK getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    static SharedPreferences account(Context context) {
        return context.getSharedPreferences(ACCOUNT, Context.MODE_PRIVATE);
    }

    public static String getSessionID(Context context) {
        return account(context).getString(KEY_SESSION, "");
    }

    public static boolean getLoginByWx(Context context) {
        return "wx".equals(account(context).getString(KEY_LOGIN, ""));
    }

    public static String getWxNickName(Context context) {
        return account(context).getString(KEY_NICK, "");
    }

    public static String getWxImg(Context context) {
        return account(context).getString(KEY_IMG, "");
    }

    public static boolean getVip(Context context) {
        return account(context).getBoolean(KEY_VIP, false);
    }

    public static String getOffTime(Context context) {
        return account(context).getString(KEY_OFFTIME, "");
    }

    /** Nobody signed in: opens LoginActivity and returns true; otherwise false. */
    public boolean checkLogin(Activity activity) {
        if (getSessionID(activity).isEmpty()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    public void loginOut() {
        account(mContext).edit().clear().apply();
    }

    /** A confirm dialog; the first flag (a system-wide dialog in the SDK) is not needed here. */
    public void showSureDialog(Context context, boolean system, String title, String msg, boolean red, boolean center,
                               String cancel, String sure, final OnResultClickListener listener) {
        LayoutDialogUtil.showSureDialog(context, title, msg, red, center, cancel, sure, new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean confirm) {
                listener.result(confirm);
            }
        });
    }

    /** The message, with a button that opens the VIP offer. */
    public static void checkVIP(final Context context, String msg) {
        LayoutDialogUtil.showSureDialog(context, "温馨提示", msg, false, true, "取消", "开通会员", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean confirm) {
                if (confirm) {
                    context.startActivity(new Intent(context, PayVIPActivity.class));
                }
            }
        });
    }

    public interface OnResultClickListener {
        void result(boolean isYes);
    }
}
