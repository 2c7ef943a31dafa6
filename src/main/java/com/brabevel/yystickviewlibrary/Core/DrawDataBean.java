/*
 * Holds the state of one item placed on the drawing view: its layer kind, ID, bounds, path start,
 * text, colour, stroke width, bitmap and rotation. MyDrawViewPlus keeps these in a list and
 * serialises that list with Gson for redo. It calls getID on every listed bean to match items, so
 * a bean must have its ID set before it is reported.
 */
package com.brabevel.yystickviewlibrary.Core;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;

import com.brabevel.yystickviewlibrary.Core.Enum.StickEnum;

import java.io.Serializable;

/**
 * Fields are plain values with matching getters and setters.
 */
public class DrawDataBean implements Serializable {


    private int rotate;

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }


    /**
     * Read by MyDrawViewPlus.remove to find which layer owns the item and clear that layer's
     * selection.
     */
    private StickEnum mStickEnum;
    private String ID;

    /**
     * Only the layer kind is set here; ID, bounds, text and bitmap stay null and the numbers stay
     * zero until the setters run.
     */
    public DrawDataBean(StickEnum drawEnum) {
        this.mStickEnum = drawEnum;
    }


    /**
     * 唯一标志ID
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


    /**
     * 获取当前类别
     */
    public StickEnum getDrawEnum() {
        return mStickEnum;
    }

    public void setDrawEnum(StickEnum drawEnum) {
        this.mStickEnum = drawEnum;
    }


    /**
     * 外部矩形
     */
    private RectF rectF;

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    /**
     * 画笔路径起点
     */
    private Point pathStart;

    public Point getPathStart() {
        return pathStart;
    }

    public void setPathStart(Point pathStart) {
        this.pathStart = pathStart;
    }


    /**
     * 文字内容
     */
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 画笔颜色int
     */

    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 画笔大小
     */
    private float strokeWith;

    public float getStrokeWith() {
        return strokeWith;
    }

    public void setStrokeWith(float strokeWith) {
        this.strokeWith = strokeWith;
    }

    /**
     * 图片
     */
    private Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * MyDrawViewPlus.copy calls this to give a duplicated bean its own mutable ARGB_8888 copy of
     * the source bitmap.
     */
    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
}
