/*
 * Gives short haptic feedback through the system vibrator service. The Vibrator is fetched on
 * first use and cached in static fields, so later calls skip the lookup. It offers a 50 ms tap, a
 * 10 ms tap, a vibration of a caller-chosen length, and a two-pulse pattern. Every failure is
 * printed and swallowed, so callers never see an exception.
 */
package com.zenmeza.ycregextool.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class ClickUtils {


    private static Vibrator vibrator;
    /**
     * This second cache is used only by the overload that takes a duration. It holds the same
     * system service as vibrator.
     */
    private static Vibrator vibratorLong;
    private static MediaPlayer mediaPlayer;
    private static MediaPlayer mediaPlayerShake;
    private static MediaPlayer mediaPlayerVoice;

    public static void Click(Context context) {
        try {


            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(50);// 设置震动时间
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onlyVibrate(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(10);// 设置震动时间
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onlyVibrate(Context context, int time) {
        try {
            if (vibratorLong == null) {
                vibratorLong = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // time is a duration in milliseconds, so for example 200 gives a 0.2 second vibration.
            vibratorLong.vibrate(time);// 设置震动时间
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void longVibrate(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // 震动的规律  先 停500ms 震动300 ms   停500ms 震动300ms 最后这个表示是否重复  -1表示不重复
            long[] pattern = {500, 300, 500, 300};
            // The pattern lasts 1600 ms in all: 500 + 300 + 500 + 300.
            vibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
