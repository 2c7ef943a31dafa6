/*
 * Abstract base for a drawing tool that paints shapes onto a parent MyDrawViewPlus and reacts to
 * touch input; subclasses supply drawing, touch handling, sizing, model choice and hit-testing of
 * the current selection. setContext must run first, because it builds the four paints from the pen
 * color and width stored by StickDrawUtils, and setStrokeWidth, setColor and getPaint use those
 * paints. setParentView must come before getDrawDataList, remove or copy, which read from or hand
 * off to that parent view. An optional OnDataChangeListener is held for reporting added shapes and
 * selected IDs.
 */
package com.brabevel.yystickviewlibrary.Core.Enum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.brabevel.yystickviewlibrary.Core.DrawDataBean;
import com.brabevel.yystickviewlibrary.Core.MyDrawViewPlus;
import com.brabevel.yystickviewlibrary.Core.StickDrawUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public abstract class StickBaseDraw {

    Paint paint;
    Paint paintText;
    Paint paintFill;
    Paint paintDrag;

    int mOffX0, mOffY0;
    int mWidth, mHeight;
    float strokeWidth;
    int color;

    boolean mIsMove;
    int mMoveType;
    int touchRadio = 40;

    boolean isNew; // 设置当前的对象是否时选中的，或者已经画完的
    /**
     * Fixed selection color; paintDrag uses it, and setColor does not change it.
     */
    static final int Chose_Color = Color.RED; // 选中时对象的颜色
    boolean isNoticChang;  //设置当前的对象是否信息需要变化
    int mChosePosition;  //目标对象的数组位置

    Context context;
    StickEnum model;
    OnDataChangeListener mOnDataChangeListener;
    MyDrawViewPlus mParentDrawView;
    DrawDataBean mDrawDataBeanNew;  //当前选中的新对象
    DrawDataBean mDrawDataBeanChose;  //当前选中的对象

    public abstract void draw(Canvas canvas);
    public abstract void onTouchEvent(MotionEvent event);
    public abstract void setModel(StickEnum model);
    public abstract void setSize(int mWidth, int mHeight);
    public abstract void clearChose();
    public abstract boolean checkChose(int offx, int offy);

    /**
     * Creates fresh paints on every call, so any earlier setColor, setStrokeWidth or setPaint is
     * replaced by the stored preferences.
     */
    public void setContext(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setColor(StickDrawUtils.getDrawColor(context));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(StickDrawUtils.getDrawStrokeWidth(context));
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setStrokeCap(Paint.Cap.ROUND);//rect Paint.Cap.ROUND arc 椭圆
        //文本画笔
        paintText = new Paint();
        paintText.setStrokeWidth(StickDrawUtils.getDrawStrokeWidth(context));
        paintText.setAntiAlias(true);
        paintText.setColor(StickDrawUtils.getDrawColor(context));
        // This fixed width replaces the stored width set a few lines above, so paintText always
        // draws with width 10.
        paintText.setStrokeWidth(10);
        paintText.setStyle(Paint.Style.FILL);//设置实心
        paintText.setStrokeCap(Paint.Cap.ROUND);//rect Paint.Cap.ROUND arc 椭圆

        //实心画笔
        paintFill = new Paint();
        paintFill.setStrokeWidth(StickDrawUtils.getDrawStrokeWidth(context));
        paintFill.setAntiAlias(true);
        paintFill.setColor(StickDrawUtils.getDrawColor(context));
        paintFill.setStyle(Paint.Style.FILL);//设置实心

        paintDrag = new Paint();
        paintDrag.setColor(Chose_Color);
        paintDrag.setAntiAlias(true);
        paintDrag.setStrokeWidth(5);
        paintDrag.setAlpha(120);
        paintDrag.setStyle(Paint.Style.STROKE);//设置空心
        paintDrag.setStrokeCap(Paint.Cap.ROUND);//rect Paint.Cap.ROUND arc 椭圆
        // Dash pattern of 5 px on and 10 px off, starting at phase 0; with alpha 120 of 255 the
        // drag outline is a faint dashed red line.
        DashPathEffect effects = new DashPathEffect(new float[]{5,10},0);
        paintDrag.setPathEffect(effects);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Only the stroke paint changes; the text and fill paints keep the width they got in
        // setContext.
        paint.setStrokeWidth(strokeWidth);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);

        paintText.setColor(color);
        paintFill.setColor(color);
    }

    /**
     * 获取绘制的画笔
     * @return
     */
    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * 父亲所对应的view
     * @param parentView
     */
    public void setParentView(MyDrawViewPlus parentView) {
        this.mParentDrawView = parentView;
    }



    /**
     * ID生成
     *
     * @return
     */
    public String createID() {
        // A 14-digit second-resolution timestamp with a random 0 to 10000 suffix appended without
        // padding, so IDs made in the same second differ only by that suffix.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + getRandomNum(0, 10000);
    }


    /**
     * 随机数
     * @param minNum
     * @param maxNum
     * @return
     */
    public int getRandomNum(int minNum, int maxNum) {
        // Both bounds are inclusive: nextInt(bound) returns 0..bound-1, so (0, 10000) gives bound
        // 10001 and a result of 0..10000; maxNum below minNum makes the bound non-positive and
        // nextInt throws.
        return new Random().nextInt(maxNum - minNum + 1) + minNum;
    }

    /**
     * 获取空心， rect等图像的数据集合
     * @param type
     * @return
     */
    public List<DrawDataBean> getDrawDataList(StickEnum type) {
        // Builds a new list, but its elements are the same objects held in the parent's list; a
        // bean whose getDrawEnum() is null throws here.
        List<DrawDataBean> mDataBeanListNew = new ArrayList<>();
        for (DrawDataBean dataBean : mParentDrawView.mDataBeanList) {
            if(dataBean.getDrawEnum().equals(type)){
                mDataBeanListNew.add(dataBean);
            }
        }
        return mDataBeanListNew;
    }

    /**
     * 清除当前选择的对象
     */
    public void remove() {
        mParentDrawView.remove();
    }

    /**
     * 复制当前选择的对象
     */
    public void copy() {
        mParentDrawView.copy();
    }


    /**
     * 数据动态回调
     */
    public interface OnDataChangeListener {
        /**
         * 添加新数据
         * @param dataBean
         */
        void onAdd(DrawDataBean dataBean);

        /**
         * 修改数据对象
         */
        void onChoseID(String id);
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

}
