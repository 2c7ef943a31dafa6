/*
 * Starts the sticker and sign activities and passes them their inputs through static fields, which
 * the activities read in onCreate and when clicked. Each start method sets those fields before
 * startActivity, so the values from the latest call are the ones any later reader sees. A single
 * eagerly built instance exposes the start methods.
 */
package com.brabevel.yystickviewlibrary.SDK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brabevel.yystickviewlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class YYStickViewSDK {

    private static final String TAG = "YYStickViewSDK";
    /**
     * Eagerly created singleton; the private constructor keeps it the only instance.
     */
    private static final YYStickViewSDK ourInstance = new YYStickViewSDK();
    public static Bitmap mBitmap;
    public static List<Bitmap> mBitmapList;
    private Intent mIntent;
    public static OnMarkListener mOnMarkListener;
    public static Bitmap mBitmapSign;


    public static YYStickViewSDK getInstance() {
        return ourInstance;
    }

    private YYStickViewSDK() {
    }

    /**
     *
     * @param context
     * @param bitmap 需要加标志的图片的bitamp
     * @param bitmapList 要加的图片
     * @param onMarkListener 成功or失败
     */
    public void startMarkByBitmap(Context context, Bitmap bitmap, List<Bitmap> bitmapList, OnMarkListener onMarkListener) {
        // Background mode: the activity scales this bitmap to screen width, a null list is
        // replaced by the built-in stickers, and any sign left from addMark is cleared.
        mOnMarkListener = onMarkListener;
        mBitmap = bitmap;
        if (bitmapList == null) {
            setBitmap(context);

        } else {
            mBitmapList = bitmapList;
        }
        mBitmapSign = null;
        mIntent = new Intent(context, YYActivityStick.class);
        // NEW_TASK allows starting from a context that is not an activity, such as an application
        // context.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * Replaces mBitmapList with thirteen bitmaps decoded from drawables; their add order is the
     * order shown in the strip.
     */
    public void setBitmap(Context context) {
        mBitmapList = new ArrayList<>();
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t3));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t4));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t2));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t1));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t5));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t6));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t7));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t8));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t9));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t10));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t13));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t11));
        mBitmapList.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.t12));

    }

    /**
     *
     * @param context
     * @param widht 画板宽度
     * @param height 画板高度
     * @param bitmapList 要添加的元素
     * @param onMarkListener 成功or失败
     */
    public void startMarkByEmpty(Context context, int widht, int height, List<Bitmap> bitmapList, OnMarkListener onMarkListener) {
        mOnMarkListener = onMarkListener;
        // mBitmap is nulled so the activity takes its blank-page branch and sizes the page from
        // the widht and height extras.
        mBitmap = null;
        if (bitmapList == null) {
            setBitmap(context);
        } else {
            mBitmapList = bitmapList;
        }
        mBitmapSign = null;
        mIntent = new Intent(context, YYActivityStick.class);
        mIntent.putExtra("widht", widht);
        mIntent.putExtra("height", height);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * Opens the sign activity and leaves mBitmapList as it was; no size extras are set, so a null
     * background gives a 500 by 500 page.
     */
    public void addMark(Context context, Bitmap bitmap, Bitmap bitmapSign, OnMarkListener onMarkListener) {
        mOnMarkListener = onMarkListener;
        mBitmap = bitmap;
        mBitmapSign = bitmapSign;

        mIntent = new Intent(context, YYActivityAddSign.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);

    }

    /**
     * Called when either activity closes: success true with the board bitmap on save, false with
     * null on close.
     */
    public interface OnMarkListener {
        public void result(boolean isSucess, Bitmap markedBitmap);
    }
}
