/*
 * Holds the app's settings and some shared runtime state as static members. Nearly every getter
 * and setter pair reads or writes one key in the private SharedPreferences file "DataUtil_1". Each
 * setter calls commit(), so the write runs synchronously on the calling thread. Each getter passes
 * a fixed default, so it works even if its setter has never run. Some values live only in static
 * fields or in the two text maps and are lost when the process ends. The daily counter is
 * different: it is read from a JSON file on external storage when hasSD() is true, and from
 * preferences otherwise.
 */
package com.zenmeza.ycregextool.Util;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and there is no instance state, so every value here is shared by the
 * whole process.
 */
public class DataUtil {
    public static final String XIAOMI = "FREEOCR_GDT_XIAOMI_101";
    public static final String HUAWEI = "FREEOCR_GDT_HUAWEI_101";
    public static final String BAIDU = "FREEOCR_GDT_BAIDU_101";
    public static final String WANGDOUJIA = "FREEOCR_GDT_WANGDOUJIA_101";
    /**
     * Process-wide slot for an AppInfoBean; it stays null until a caller assigns it, and nothing
     * in this class clears it.
     */
    public static com.brabevel.yyhttplibrary.Bean.AppInfoBean nowNoicBean;
    /**
     * Static text slot that starts null and lives only as long as the process; it is never
     * persisted.
     */
    public static String imgURL;
    public static String mEditValue;
    /**
     * Public mutable counter starting at 0; it is a different value from the local num in
     * getAccountingNum and from the stored accounting counters.
     */
    public static int num = 0;
    /**
     * Event names for clicks and long presses on the volume, home, back and recent keys; each is a
     * plain string, so matching them depends on exact text.
     */
    public static final String KYE_VOLUEM_ADD = "addVolumeClick";
    public static final String KYE_VOLUEM_DES = "cutDownVolumeClick";
    public static final String KYE_LONG_VOLUEM_ADD = "addVolumeLongPress";
    public static final String KYE_LONG_VOLUEM_DES = "cutDownVolumeLongPress";
    public static final String KYE_LONG_HOME = "homeKeyLongPress";
    public static final String KYE_LONG_BACK = "backKeyLongPress";
    public static final String KYE_LONG_RECNET = "recentKeyLongPress";
    /**
     * Action strings for starting and stopping wake-up, running or stopping automation, showing or
     * hiding the float, and closing each related notification.
     */
    public static final String INTENT_WAKEUP_START = "WakeUpStart";
    public static final String INTENT_WAKEUP_STOP = "WakeUpStop";
    public static final String INTENT_CLOSE_WAKEUP_NOTIC = "CloseWakeNotic";
    public static final String INTENT_CLOSE_FLOAT_NOTIC = "CloseFloatNotic";
    public static final String INTENT_CLOSE_AUTO_NOTIC = "CloseAutoNotic";
    public static final String INTENT_DO_AUTO = "ExecuteAuto";
    public static final String INTENT_STOP_AUTO = "StopAuto";
    public static final String INTENT_FLOAT_SHOW = "FloatShow";
    public static final String INTENT_FLOAT_HIDE = "FloatHide";
    /**
     * Notification IDs; Android replaces a posted notification that has the same ID, so these four
     * values must stay distinct for their notifications to coexist.
     */
    public static final int NOTICID_WAKEUP = 6001;
    public static final int NOTICID_FLOAT = 6002;
    public static final int NOTICID_STOP_AUTO = 6003;
    public static final int NOTICID_SHAKE = 6004;
    /**
     * Type tags that label a notification by the feature it belongs to.
     */
    public static final String NOTIC_TYPE_WAKEUP = "wake";
    public static final String NOTIC_TYPE_AUTO = "auto";
    public static final String NOTIC_TYPE_FLOAT = "float";
    public static final String NOTIC_TYPE_SHAKE = "shake";
    public static final String NOTIC_TYPE_TIME = "time";
    public static final String NOTIC_TYPE_SCREEN = "screen";
    /**
     * Fully qualified action strings; an intent action is matched by exact text, so changing one
     * means changing every place that sends or filters it.
     */
    public static final String NOTIC_INTENT_EXIT = "com.xiaoyi.freeocr_exit";
    public static final String NOTIC_INTENT_CLOSE = "com.xiaoyi.freeocr_close";
    public static final String NOTIC_INTENT_OPEN = "com.xiaoyi.freeocr_open";
    public static final String TOOL_INTENT_WX_ZXING = "com.xiaoyi.freeocr_wx_zxing";
    public static final String TOOL_INTENT_ZFB_FU = "com.xiaoyi.freeocr_zfb_fu";
    public static final String TOOL_INTENT_ZFB_ZXING = "com.xiaoyi.freeocr_zfb_zxing";
    public static final String TOOL_INTENT_ZFB_SHOU = "com.xiaoyi.freeocr_zfb_shou";
    /**
     * Two tags that mark a scan as started by the user or started automatically.
     */
    public static final String ZXING_TYPE_USER = "ZXING_TYPE_USER";
    public static final String ZXING_TYPE_AUTO = "ZXING_TYPE_AUTO";
    /**
     * In-memory maps from a caller-supplied id to text; putting an existing id replaces its text,
     * and neither map is persisted.
     */
    private static Map<String, String> autoNoticText = new HashMap<String, String>();
    private static Map<String, String> autoScreenText = new HashMap<String, String>();
    /**
     * 判断是否是广点通
     */
    public static boolean isGDT = false;
    /**
     * 自动化执行
     */
    public static boolean autoRunning = false;

    public static void setMaColor(Context context, String maColor) {
        // Stores the color as text under key setMaColor; commit() writes to disk before it
        // returns, and its boolean result is not checked here.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setMaColor", maColor).commit();
    }

    public static String getMaColor(Context context) {
        // The default is the hex text FF0000 with no leading # and no alpha, so any parser must
        // accept that bare form.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setMaColor", "FF0000");
    }

    /**
     * 是否有提示文字
     *
     * @param context
     * @param has
     */
    public static void setColorTip(Context context, boolean has) {
        // Follows the same pattern as every preference setter here: one fixed key and an immediate
        // commit() to DataUtil_1.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setColorTip", has).commit();
    }

    public static boolean getColorTip(Context context) {
        // Reads false until the flag has been stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setColorTip", false);
    }

    /**
     * 是否是第一次使用
     *
     * @param context
     * @param fisrt
     */
    public static void setFisrtData(Context context, boolean fisrt) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setFisrtData", fisrt).commit();
    }

    public static boolean getFisrtData(Context context) {
        // Defaults to true, so a fresh install reads as first use until setFisrtData(context,
        // false) is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setFisrtData", true);
    }

    public static void setFirstUseTwo(Context context, boolean fisrt) {
        // Key setFirstUseTwo is different from key setFisrtUseTwo used by setFisrtUseTwo below, so
        // these are two independent stored flags.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setFirstUseTwo", fisrt).commit();
    }

    public static boolean getFirstUseTwo(Context context) {
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setFirstUseTwo", true);
    }

    /**
     * 水印文字
     *
     * @param context
     * @param text
     */
    public static void setWaterText(Context context, String text) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setWaterText", text).commit();
    }

    public static String getWaterText(Context context) {
        // When no text is stored, the built-in default text is returned.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setWaterText", "水印文字样式");
    }

    public static void setWaterColor(Context context, int color) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setWaterColor", color).commit();
    }

    public static int getWaterColor(Context context) {
        // Defaults to Color.GRAY, an opaque ARGB int, when no color is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setWaterColor", Color.GRAY);
    }

    public static void setWaterDegree(Context context, int degree) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setWaterDegree", degree).commit();
    }

    public static int getWaterDegree(Context context) {
        // The default rotation is -45 when no degree is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setWaterDegree", -45);
    }

    public static void setWaterAlpha(Context context, int alpha) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setWaterAlpha", alpha).commit();
    }

    public static int getWaterAlpha(Context context) {
        // The default alpha is 100 when no alpha is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setWaterAlpha", 100);
    }

    public static void setNoticOCR(Context context, boolean showWorks) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setNoticOCR", showWorks).commit();
    }

    public static boolean getNoticOCR(Context context) {
        // Defaults to true, so this option starts enabled.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setNoticOCR", true);
    }

    /**
     * 俩下home键识别
     *
     * @param context
     * @param showWorks
     */
    public static void setDoubleHome(Context context, boolean showWorks) {
        // Writes under key setDoubleHome.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setDoubleHome", showWorks).commit();
    }

    public static boolean getDoubleHome(Context context) {
        // Defaults to false, so this option starts disabled.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setDoubleHome", false);
    }

    public static void setShowFlow(Context context, boolean showWorks) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setShowFlow", showWorks).commit();
    }

    public static boolean getShowFlow(Context context) {
        // Defaults to false when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setShowFlow", false);
    }

    /**
     * 是否摇一摇识别
     *
     * @param context
     * @param showWorks
     */
    public static void setShakeOCR(Context context, boolean showWorks) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setShakeOCR", showWorks).commit();
    }

    public static boolean getShakeOCR(Context context) {
        // Defaults to false, so shaking does nothing until this is enabled.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setShakeOCR", false);
    }

    public static void setFisrtUseTwo(Context context, boolean fisrt) {
        // Key setFisrtUseTwo is stored apart from setFirstUseTwo; setting one does not change what
        // the other getter returns.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setFisrtUseTwo", fisrt).commit();
    }

    public static boolean getFisrtUseTwo(Context context) {
        // Defaults to true until false is stored under setFisrtUseTwo.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setFisrtUseTwo", true);
    }

    public static void setShowSearch(Context context, boolean showSearch) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setShowSearch", showSearch).commit();
    }

    public static boolean getShowSearch(Context context) {
        // Defaults to false when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setShowSearch", false);
    }

    public static void setShowSearchNote(Context context, boolean showSearchNote) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setShowSearchNote", showSearchNote).commit();
    }

    public static boolean getShowSearchNote(Context context) {
        // Defaults to false when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setShowSearchNote", false);
    }


    public static void setHideGroup(Context context, boolean showSearchNote) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setHideGroup", showSearchNote).commit();
    }

    public static boolean getHideGroup(Context context) {
        // Defaults to true, unlike the nearby show flags, which default to false.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setHideGroup", true);
    }

    public static void setCheckSPlashActivity(Context context, boolean showSearchNote) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setCheckSPlashActivity", showSearchNote).commit();
    }

    public static boolean getCheckSPlashActivity(Context context) {
        // Defaults to false when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setCheckSPlashActivity", false);
    }

    public static void setKnowRecord(Context context, boolean showSearchNote) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setKnowRecord", showSearchNote).commit();
    }

    public static boolean getKnowRecord(Context context) {
        // Defaults to false when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setKnowRecord", false);
    }

    public static String getSign(Context context) {
        // Reads key getSign. The default literal is lowercased on every call, even when a stored
        // value is returned instead.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("getSign", "YOUR_APP_SIGN_MD5".toLowerCase());
    }

    /**
     * 用户是否已经注册
     *
     * @param context
     * @param user
     */
    public static void setUserRetist(Context context, boolean user) {
        // Stores the registration flag; getUserRetist reads false until this has been called with
        // true.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setUserRetist", user).commit();
    }

    public static boolean getUserRetist(Context context) {
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setUserRetist", false);
    }

    /**
     * 是否是广点通
     *
     * @param context
     * @param user
     */
    public static void setGDT(Context context, boolean user) {
        // Unlike most setters here, a null context makes this a silent no-op instead of a
        // NullPointerException.
        if (context != null) {
            // Only the stored flag changes; the static isGDT field is a separate value and is not
            // updated here.
            context.getSharedPreferences("DataUtil_1",
                    Context.MODE_PRIVATE).edit().putBoolean("setGDT", user).commit();
        }
    }

    public static boolean getGDT(Context context) {
        // Returns false for a null context instead of throwing.
        if (context == null) return false;
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setGDT", false);
    }

    public static void setLocked(Context context, boolean user) {
        // Null context is ignored, the same guard used by setGDT.
        if (context != null) {
            context.getSharedPreferences("DataUtil_1",
                    Context.MODE_PRIVATE).edit().putBoolean("setLocked", user).commit();
        }
    }

    public static boolean getLocked(Context context) {
        // Returns false for a null context.
        if (context == null) return false;
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setLocked", false);
    }


    public static void setLockOCR(Context context, boolean user) {
        // Null context is ignored.
        if (context != null) {
            context.getSharedPreferences("DataUtil_1",
                    Context.MODE_PRIVATE).edit().putBoolean("setLockOCR", user).commit();
        }
    }

    public static boolean getLockOCR(Context context) {
        // Returns false for a null context.
        if (context == null) return false;
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setLockOCR", false);
    }

    public static void setSupportHuaWerOCR(Context context, boolean user) {
        // Null context is ignored.
        if (context != null) {
            context.getSharedPreferences("DataUtil_1",
                    Context.MODE_PRIVATE).edit().putBoolean("setSupportHuaWerOCR", user).commit();
        }
    }

    public static boolean getSupportHuaWerOCR(Context context) {
        // Returns false for a null context.
        if (context == null) return false;
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setSupportHuaWerOCR", false);
    }

    /**
     * 是否开始桌面沉浮
     *
     * @param context
     * @param user
     */
    public static void setFloat(Context context, boolean user) {
        // Writes under key AutoFloat, not a key named after the method, so a renamed key would
        // orphan stored values.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("AutoFloat", user).commit();
    }

    public static boolean getFloat(Context context) {
        // Defaults to true, so the float is on until false is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("AutoFloat", true);
    }

    public static void setNickName(Context context, String nickName) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setNickName", nickName).commit();
    }

    public static String getNickName(Context context) {
        // The null guard returns empty text. Otherwise the default is computed by
        // PhoneUtil.getBrand() on every call, even when a stored name wins.
        if (context == null) return "";
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setNickName", com.zenmeza.ycregextool.wxapi.PhoneUtil.getBrand());
    }

    public static void setRecentBackFile(Context context, String nickName) {
        // Stores the string as given; the getter returns empty text when nothing is stored.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setRecentBackFile", nickName).commit();
    }

    public static String getRecentBackFile(Context context) {
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setRecentBackFile", "");
    }

    public static void setFre(Context context, String fs) {
        // Voice values are kept as strings under voice_* keys, so callers must parse them into
        // numbers.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("voice_fre", fs).commit();
    }

    public static String getFre(Context context) {
        // Defaults to the text "50", not an int.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("voice_fre", "50");
    }

    public static void setAPPID(Context context, String appId) {
        // Stores under key setAPPID.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setAPPID", appId).commit();
    }

    public static String getAPPID(Context context) {
        // Falls back to the literal default string, so this getter never returns null unless null
        // was stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setAPPID", "YOUR_GDT_APP_ID");
    }

    public static void setSpsID(Context context, String spsID) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setSpsID", spsID).commit();
    }

    public static String getSpsID(Context context) {
        // Falls back to the literal default string when no ID is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setSpsID", "YOUR_SPLASH_POSITION_ID");
    }

    public static void setCallNum(Context context, String call) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setCallNum", call).commit();
    }

    public static String getCallNum(Context context) {
        // Returns empty text when nothing is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setCallNum", "");
    }

    public static void setSpeed(Context context, String fs) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("voice_speed", fs).commit();
    }

    public static String getSpeed(Context context) {
        // Defaults to the text "50".
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("voice_speed", "50");
    }

    public static void setVoice(Context context, String fs) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("voice_voice", fs).commit();
    }

    public static String getVoice(Context context) {
        // Defaults to the text "50".
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("voice_voice", "50");
    }

    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("voice_language", language).commit();
    }

    public static String getLanguage(Context context) {
        // Defaults to "mandarin" when no language is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("voice_language", "mandarin");
    }

    public static void setQuietTime(Context context, String language) {
        // The parameter is named language but holds a time value; it is stored as text under
        // voice_quiet_time.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("voice_quiet_time", language).commit();
    }

    public static String getQuietTime(Context context) {
        // Defaults to the text "3000", which callers parse themselves.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("voice_quiet_time", "3000");
    }

    public static void setStopTime(Context context, String language) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("voice_stop_time", language).commit();
    }

    public static String getStopTime(Context context) {
        // Defaults to the text "3000".
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("voice_stop_time", "3000");
    }

    public static void setDirectData(Context context, String which, String lan) {
        // The key is "setDirectData" plus which. For example, which "en" gives key
        // setDirectDataen, and a null which gives setDirectDatanull through string concatenation.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setDirectData" + which, lan).commit();
    }

    public static String getDirectData(Context context, String which) {
        // Returns null when no value is stored for this which, so callers must handle null.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setDirectData" + which, null);
    }

    public static void setFloatData(Context context, String which, String lan) {
        // The key is "FloatData" plus which, so every which value has its own entry.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("FloatData" + which, lan).commit();
    }

    public static String getFloatData(Context context, String which) {
        // Returns null when nothing is stored for this which.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("FloatData" + which, null);
    }

    public static void setFloatColor(Context context, int id) {
        // Writes under key getFloatColor, the same key the getter reads.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("getFloatColor", id).commit();
    }

    public static int getFloatColor(Context context) {
        // Defaults to 1 when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("getFloatColor", 1);
    }

    public static void setFloatX(Context context, int x) {
        // The X and Y positions are stored as separate ints, with no check on range or screen
        // size.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setFloatX", x).commit();
    }

    public static int getFloatX(Context context) {
        // Defaults to 300 when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setFloatX", 300);
    }

    public static void setFloatY(Context context, int y) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setFloatY", y).commit();
    }

    public static int getFloatY(Context context) {
        // Defaults to 300 when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setFloatY", 300);
    }

    public static void setFreeOCRNum(Context context, String which, int id) {
        // The key is "setFreeOCRNum" plus which, so each which keeps its own count.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setFreeOCRNum" + which, id).commit();
    }

    public static int getFreeOCRNum(Context context, String which) {
        // Defaults to 200 for any which with no stored count.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setFreeOCRNum" + which, 200);
    }

    /**
     * Held only in memory; it is null until setAutoID runs and resets when the process ends.
     */
    private static String autoID01;

    public static void setAutoID(String id) {
        autoID01 = id;
    }

    public static String getAutoID() {
        return autoID01;
    }

    public static void setPhoneNum(Context context, String id) {
        // Stores the number as given under key setPhoneNum.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("setPhoneNum", id).commit();
    }

    public static String getPhoneNum(Context context) {
        // Returns null when no number is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("setPhoneNum", null);
    }


    public static void addNoticTextAutoList(String id, String text) {
        // A null id is ignored, so a HashMap null key is never added.
        if (id == null) {
            return;
        }
        // A null text is ignored as well, so the map never holds null values.
        if (text == null) {
            return;
        }
        // Putting an existing id replaces its earlier text.
        autoNoticText.put(id, text);
    }

    public static void removeNoticTextAutoList(String id) {
        if (id == null) {
            return;
        }
        // Removing an id that is absent leaves the map unchanged.
        autoNoticText.remove(id);
    }

    public static Map<String, String> getNoticTextAutoList() {
        // Returns the shared static map itself, so any change a caller makes is seen by every
        // other user of this class.
        return autoNoticText;
    }

    public static void addScreenTextAutoList(String id, String text) {
        // A null id is ignored.
        if (id == null) {
            return;
        }
        // A null text is ignored, so this map never holds null values.
        if (text == null) {
            return;
        }
        // Putting an existing id overwrites its earlier text.
        autoScreenText.put(id, text);
    }

    public static void removeScreenTextAutoList(String id) {
        if (id == null) {
            return;
        }
        // Removing an id that is absent leaves the map unchanged.
        autoScreenText.remove(id);
    }

    public static Map<String, String> getScreenTextAutoList() {
        // Returns the live shared map, not a separate map.
        return autoScreenText;
    }


    /**
     * Longitude is held in memory only and reads 0.0 until SetLongtitude runs.
     */
    private static double longitude01 = 0.0;

    /**
     * 设置经度
     * @param longitude 经度
     */
    public static void SetLongtitude(double longitude) {
        // Overwrites the stored longitude with no range check.
        longitude01 = longitude;
    }

    public static double GetLongtitude() {
        return longitude01;
    }

    /**
     * Latitude is held in memory only and reads 0.0 until setLatitude runs.
     */
    private static double latitude01 = 0.0;

    /**
     * 设置纬度
     * @param latitude 纬度
     */
    public static void setLatitude(double latitude) {
        latitude01 = latitude;
    }

    public static double GetLatitude() {
        return latitude01;
    }

    /**
     * 位置名字
     */
    private static String city01 = "";

    public static void SetLocationName(String name) {

        // The name is stored as given. A null argument makes GetLocationName return null even
        // though the field starts as empty text.
        city01 = name;
    }

    public static String GetLocationName() {
        return city01;
    }

    /**
     * 位置详情
     */
    private static String locationDetail01 = "";

    public static void SetLocationDetail(String name) {

        // The value is stored as given, so null is possible after this call.
        locationDetail01 = name;
    }

    public static String GetLocationDetail() {
        return locationDetail01;
    }

    public static void setPermission(Context context, boolean id) {
        // Stores the permission flag under key setPermission.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setPermission", id).commit();
    }

    public static boolean getPermission(Context context) {
        // Defaults to false when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setPermission", false);
    }

    /**
     * 是否第一次提示悬浮
     *
     * @param context
     * @param tip
     */
    public static void setFisrtTip(Context context, boolean tip) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setFisrtTip", tip).commit();
    }

    public static boolean getFisrtTip(Context context) {
        // Defaults to true until false is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setFisrtTip", true);
    }

    public static void setUserID(Context context, String union) {
        // Writes under key getUserID, the same key the getter reads.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putString("getUserID", union).commit();
    }

    public static String getUserID(Context context) {
        // Returns null when no user id is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getString("getUserID", null);
    }

    public static void setShakePower(Context context, boolean showWorks) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setShakePower", showWorks).commit();
    }

    public static boolean getShakePower(Context context) {
        // Defaults to false when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setShakePower", false);
    }

    public static void setShakeShowNotic(Context context, boolean showWorks) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setShakeShowNotic", showWorks).commit();
    }

    public static boolean getShakeShowNotic(Context context) {
        // Defaults to false when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setShakeShowNotic", false);
    }

    public static void setShakeNum(Context context, int showWorks) {
        // Stores the int under key setShakeNum.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setShakeNum", showWorks).commit();
    }

    public static int getShakeNum(Context context) {
        // Defaults to 18 when no number is stored.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setShakeNum", 18);
    }

    public static void setShakeVoice(Context context, boolean showWorks) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setShakeVoice", showWorks).commit();
    }

    public static boolean getShakeVoice(Context context) {
        // Defaults to true, so this option starts enabled.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setShakeVoice", true);
    }

    public static void setHasReadNoticID(Context context, String id, boolean read) {
        // The key is "setHasReadNoticID" plus id, so each notice id gets its own flag.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putBoolean("setHasReadNoticID" + id, read).commit();
    }

    public static boolean getHasReadNoticID(Context context, String id) {
        // Defaults to false, so any id never marked reads as unread.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getBoolean("setHasReadNoticID" + id, false);
    }

    public static void setADType(Context context, int tag) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setADType", tag).commit();
    }

    public static int getADType(Context context) {
        // Defaults to 1 when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setADType", 1);
    }

    public static void setAccountingNum(Context context, String type, int num) {
        // Always writes the per-type preference first; this is the value read back only when
        // hasSD() is false.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setAccountingNum" + type, num).commit();
        // When hasSD() is true, num is also saved with today's day through FileUtils.saveOCRNum.
        // That record has no type, so different types share it.
        if (com.brabevel.yypermissionlibrary.SDK.YYPerUtils.hasSD()) {
            com.zenmeza.ycregextool.Util.FileUtils.saveOCRNum(com.zenmeza.ycregextool.Util.TimeUtils.getAlarmTimeDay(), num);
        }
    }

    public static int getAccountingNum(Context context, String type) {
        // Starts at 0, so every path that finds no usable record returns 0.
        int num = 0;
        if (com.brabevel.yypermissionlibrary.SDK.YYPerUtils.hasSD()) {
            // The record is the file snumdata.jar in the AndroidData folder at the root of
            // external storage; its contents are parsed as JSON, not as an archive.
            File file = new File(Environment.getExternalStorageDirectory() + "/AndroidData", "snumdata.jar");
            if (file.exists()) {
                // Parses the whole file into a NumBean holding a day and a count.
                com.zenmeza.ycregextool.Bean.NumBean numBean = new Gson().fromJson(com.zenmeza.ycregextool.Util.FileUtils.getFileString(file), com.zenmeza.ycregextool.Bean.NumBean.class);
                // A count is used only if its stored day equals today's day from
                // TimeUtils.getAlarmTimeDay(). For example, {day: D, num: 7} read on day D returns
                // 7, but read on any later day returns 0, which resets the count each day.
                if (numBean.getDay().equals(com.zenmeza.ycregextool.Util.TimeUtils.getAlarmTimeDay())) {
                    num = numBean.getNum();
                }
                // Logs the resolved count under tag DataUtil.
                Log.d("DataUtil", "num0000:" + num);
            }
        } else {
            // Used only without external storage. It reads the per-type key written by
            // setAccountingNum, with a default of 0.
            num = context.getSharedPreferences("DataUtil_1",
                    Context.MODE_PRIVATE).getInt("setAccountingNum" + type, 0);
        }
        // Returns the file count, the preference count, or 0. When hasSD() is true the preference
        // is never consulted, even if the file is missing.
        return num;
    }

    public static void setReadColor(Context context, int tag) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setReadColor", tag).commit();
    }

    public static int getReadColor(Context context) {
        // Defaults to 2 when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setReadColor", 2);
    }

    public static void setInputSize(Context context, int tag) {
        // Stores the input size as an int with no range check.
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setInputSize", tag).commit();
    }

    public static int getInputSize(Context context) {
        // Defaults to 10 when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setInputSize", 10);
    }

    public static void setInputLineSpace(Context context, int tag) {
        context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).edit().putInt("setInputLineSpace", tag).commit();
    }

    public static int getInputLineSpace(Context context) {
        // Defaults to 5 when unset.
        return context.getSharedPreferences("DataUtil_1",
                Context.MODE_PRIVATE).getInt("setInputLineSpace", 5);
    }


}
