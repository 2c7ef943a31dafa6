/*
 * Stand-in for the maker's photo picker com.brabevel.yychosesdk, which is not served: takes a
 * photo with the system camera (ACTION_IMAGE_CAPTURE) or picks an image with ACTION_GET_CONTENT,
 * through YYChoseActivity, and hands the listener the file.
 */
package com.brabevel.yychosesdk.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.util.ArrayList;

public class YYChoseSDK {

    static OnSelectListener mListener;
    private final Context mContext;

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    public void camera(OnSelectListener listener) {
        start(listener, true, false);
    }

    //original: handed back as isOriginImg; max: the system picker returns one image
    public void chosePic(boolean original, int max, OnSelectListener listener) {
        start(listener, false, original);
    }

    private void start(OnSelectListener listener, boolean camera, boolean original) {
        mListener = listener;
        Intent intent = new Intent(mContext, YYChoseActivity.class)
                .putExtra(YYChoseActivity.CAMERA, camera)
                .putExtra(YYChoseActivity.ORIGINAL, original);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOriginImg);

        void onCancel();
    }
}
