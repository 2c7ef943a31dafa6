/*
 * Stand-in for the maker's screen-capture library com.brabevel.yyscreencutlibrary, which is not
 * served: capturing the screen is the device's (MediaProjection), so every cut reports failure.
 */
package com.brabevel.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class YYScreenCutSDK {

    private static final YYScreenCutSDK sInstance = new YYScreenCutSDK();

    public static YYScreenCutSDK getInstance() {
        return sInstance;
    }

    public void cutFull(Context context, OnCutListener listener) {
        listener.result(false, null);
    }

    public void cutRect(Context context, Rect rect, OnCutListener listener) {
        listener.result(false, null);
    }

    public interface OnCutListener {
        void result(boolean success, Bitmap bitmap);
    }
}
