/*
 * Pinch-zooms and pans its first child while scanning is enabled, and takes two-finger gestures
 * away from the children. Each move scales the child by the ratio of the new finger spacing to the
 * previous one, and shifts it by how far the midpoint moved.
 */
package com.brabevel.yystickviewlibrary.Core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 包住画板的布局：setEnableScan(true) 时双指缩放、平移子 View，否则触摸照常交给画板。
 * 画板用 LinearLayout.LayoutParams 改自己的大小，所以这里是 LinearLayout。
 */
public class MyZoomLayout extends LinearLayout {

    private boolean mEnableScan;
    /**
     * Finger spacing from the previous two-finger event; 0 means there is no baseline, so the next
     * event only records one.
     */
    private float mLastDistance;
    private float mLastMidX, mLastMidY;

    public MyZoomLayout(Context context) {
        super(context);
    }

    public MyZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScan(boolean enableScan) {
        mEnableScan = enableScan;
        mLastDistance = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Single-finger events keep going to the children, and a second finger makes this layout
        // take over the gesture.
        return mEnableScan && ev.getPointerCount() >= 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnableScan || getChildCount() == 0) {
            return false;
        }
        if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            mLastDistance = 0;
            return true;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float midX = (event.getX(0) + event.getX(1)) / 2;
        float midY = (event.getY(0) + event.getY(1)) / 2;
        if (mLastDistance > 0) {
            View child = getChildAt(0);
            // Scale compounds: at scale 1.0, spacing growing from 100 to 120 px gives 1.2, and
            // then 120 to 150 gives 1.5.
            float scale = child.getScaleX() * distance / mLastDistance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(child.getTranslationX() + midX - mLastMidX);
            child.setTranslationY(child.getTranslationY() + midY - mLastMidY);
        }
        mLastDistance = distance;
        mLastMidX = midX;
        mLastMidY = midY;
        return true;
    }
}
