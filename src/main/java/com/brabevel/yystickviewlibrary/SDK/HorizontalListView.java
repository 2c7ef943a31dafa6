/*
 * Adds no behaviour to Gallery; both constructors only pass through, so layouts can inflate it
 * like any Gallery.
 */
package com.brabevel.yystickviewlibrary.SDK;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向滚动的贴图列表：Gallery 已有 setAdapter 和 setOnItemClickListener。
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
