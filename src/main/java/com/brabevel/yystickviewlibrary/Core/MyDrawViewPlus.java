/*
 * A drawing surface that creates one StickBaseDraw layer per StickEnum value. It draws every layer
 * and the active layer last. Single-finger touches go to the active layer, while two-finger
 * touches hand control to the zoom layout. Layers report finished items through onAdd into
 * mDataBeanList, and each report also saves a JSON snapshot of that list into mAllJson. undo trims
 * the list, redo rebuilds it from that snapshot, and remove and copy act on the item whose ID a
 * layer last reported through onChoseID.
 */
package com.brabevel.yystickviewlibrary.Core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabevel.yystickviewlibrary.Core.Enum.StickBaseDraw;
import com.brabevel.yystickviewlibrary.Core.Enum.StickEnum;
import com.brabevel.yystickviewlibrary.Core.Enum.StickView_Bitmap;
import com.zenmeza.ycregextool.Util.ArrayGson;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Note: 用来处理绘制类别分布
 * 1\双指时交给ZoomLayout缩放，单指时交给当前drawView绘制。
 * 2\当前drawView的checkChose未选中时，再去其他图层中查找选中。
 */
public class MyDrawViewPlus extends View {

    private static final String TAG = "MyDrawViewPlus";
    /**
     * Copies the layers for the snapshot and for copy, bitmaps included. A bitmap that has been
     * drawn caches its colour space, which Gson can't enter; Android recomputes it on demand, so
     * it is left out.
     */
    private static final Gson SNAPSHOT_GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return ColorSpace.class.isAssignableFrom(clazz);
        }
    }).create();
    /**
     * Filled only through the layers' onAdd callback and by copy; redo replaces it with a subList
     * view of the list parsed from the snapshot.
     */
    public List<DrawDataBean> mDataBeanList;
    /**
     * HashMap iteration order is unspecified, so the order the inactive layers draw in, and the
     * order hit-testing tries them in, is not fixed.
     */
    private Map<StickEnum, StickBaseDraw> mBaseDrawMap;
    /**
     * The active layer: it is drawn on top and receives single-finger touches. init resets it to
     * the first enum constant.
     */
    private StickEnum mStickEnumNow = StickEnum.Bitmap;


    public MyDrawViewPlus(Context context) {
        super(context);
        init(context);
    }

    public MyDrawViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d(TAG, "999999000=11111");
        init(context);
    }

    /**
     * Optional; every use is null-checked, so touch handling still works without a zoom layout.
     */
    private MyZoomLayout mZoomLayout;

    public void setZoomLayout(MyZoomLayout zoomlayout) {
        this.mZoomLayout = zoomlayout;
    }

    /**
     * Still zero while init runs, so each layer first gets a 0x0 size and is resized later in
     * onLayout.
     */
    private int mWidth, mHeight;

    /**
     * Each layer is built reflectively through newInstance, which needs a public no-argument
     * constructor. A failure is printed and that layer is left out of the map, so getDrawView can
     * return null for its enum.
     */
    private void init(Context context) {
        mIsEditModel = true;
        mDataBeanList = new ArrayList<>();
        StickEnum[] enums = StickEnum.values();
        mStickEnumNow = enums[0];
        mBaseDrawMap = new HashMap<>();
        Log.d(TAG, "999999000=111118888=" + enums.length);
        for (StickEnum drawEnume : enums) {
            try {
                StickBaseDraw baseDraw = drawEnume.getCls().newInstance();
                if (baseDraw != null) {
                    baseDraw.setContext(context);
                    baseDraw.setModel(drawEnume);
                    baseDraw.setStrokeWidth(StickDrawUtils.getDrawStrokeWidth(context));
                    baseDraw.setColor(StickDrawUtils.getDrawColor(context));
                    baseDraw.setParentView(this);
                    baseDraw.setSize(mWidth, mHeight);
                    baseDraw.setOnDataChangeListener(new StickBaseDraw.OnDataChangeListener() {
                        @Override
                        public void onAdd(DrawDataBean bean) {
                            // This is an update-or-insert keyed on ID: a bean whose ID already
                            // exists replaces the entry in place and keeps its position in the
                            // history, while a new ID is appended.
                            int findIndex = -1;
                            for (int m = 0; m < mDataBeanList.size(); m++) {
                                DrawDataBean item = mDataBeanList.get(m);
                                if (item.getID().equals(bean.getID())) {
                                    findIndex = m;
                                    break;
                                }
                            }
                            if (findIndex == -1) {
                                mDataBeanList.add(bean);
                            } else {
                                mDataBeanList.set(findIndex, bean);
                            }
                            // The snapshot is what redo restores from, so it must be taken after
                            // the list changes.
                            mAllJson = SNAPSHOT_GSON.toJson(mDataBeanList);
                            Log.d(TAG, "测试数据保存" + mAllJson);
                        }

                        @Override
                        public void onChoseID(String choseID) {
                            // Records the selection that remove and copy act on.
                            mChoseID = choseID;
                        }
                    });
                    mBaseDrawMap.put(drawEnume, baseDraw);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Changing the frame from empty to 200x200 runs onLayout, which passes that size to every
        // layer until a real layout replaces it.
        layout(0, 0, 200, 200);
    }

    /**
     * Null until the first onAdd or clear.
     */
    private String mAllJson;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmapBg != null) {
            canvas.drawBitmap(mBitmapBg, 0f, 0f, null);
        }
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            if (!item.getKey().equals(mStickEnumNow)) {
                item.getValue().draw(canvas);
            }
        }
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            if (item.getKey().equals(mStickEnumNow)) {
                item.getValue().draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //处理绘制模是模式的切换
        if (event.getPointerCount() == 2) {
            mIsEditModel = false;
            if (mZoomLayout != null) {
                mZoomLayout.setEnableScan(true);
            }
        } else {
            if (!mIsEditModel) {
                mIsEditModel = true;
                if (mZoomLayout != null) {
                    mZoomLayout.setEnableScan(false);
                }
            } else {
                if (mZoomLayout != null) {
                    mZoomLayout.setEnableScan(false);
                }
                if (getDrawView() != null) {
                    StickEnum stickEnum = null;
                    // Layer switching happens only on ACTION_DOWN, so a gesture never changes
                    // layer midway.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // This undoes a temporary switch from the previous down. It relies on
                        // toString returning the constant name, because StickEnum.valueOf throws
                        // for any other string.
                        if (!TextUtils.isEmpty(mRealModelString)) {
                            Log.d(TAG, "当前编辑图层：" + mRealModelString);
                            setModelInside(StickEnum.valueOf(mRealModelString));
                        }
                        mRealModelString = null;
                        // If the active layer does not claim the point, every layer is asked in
                        // map order. The first that claims it becomes active, and the old active
                        // layer is remembered. Example: the active layer is Bitmap and another
                        // layer X claims the touch, so mRealModelString becomes "Bitmap" and X
                        // gets this gesture. The next down switches back to Bitmap before
                        // hit-testing again.
                        if (!getDrawView().checkChose((int) event.getX(), (int) event.getY())) {
                            for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
                                StickEnum drawEnum = item.getKey();
                                StickBaseDraw drawView = item.getValue();
                                if (drawView.checkChose((int) event.getX(), (int) event.getY())) {
                                    stickEnum = drawEnum;
                                    break;
                                }
                            }
                        }
                    }
                    if (stickEnum != null) {
                        mRealModelString = mStickEnumNow.toString();
                        setModelInside(stickEnum);
                    }
                    // getDrawView is read again here, so a layer that just claimed the point
                    // receives this same DOWN.
                    getDrawView().onTouchEvent(event);
                    invalidate();
                }
            }
        }
        return true;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        mHeight = getHeight();
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            StickEnum drawEnum = item.getKey();
            StickBaseDraw drawView = item.getValue();
            drawView.setSize(mWidth, mHeight);
        }
    }

    /**
     * Set to false by a two-finger touch and back to true by the next single-finger event.
     */
    private boolean mIsEditModel; //编辑模式下，才可以修改
    /**
     * Name of the layer to return to on the next down, or null when no switch is pending. Explicit
     * setModel calls discard it.
     */
    private String mRealModelString;
    /**
     * remove and copy reset this to "", and TextUtils.isEmpty treats "" the same as null.
     */
    private String mChoseID;//选中ID

    /**
     * Selections are cleared first so selection marks are left out of the export. draw runs at
     * once onto a white canvas of the view's current size, so the view must already be laid out
     * with a nonzero size, because createBitmap rejects zero dimensions.
     */
    public Bitmap getBitmap() {
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            item.getValue().clearChose();
        }
        invalidate();
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        this.draw(canvas);
        return bmp;
    }

    /**
     * Clears every layer's selection and drops any pending return to a previous layer.
     */
    public void setModel(StickEnum model) {
        mRealModelString = null;
        mStickEnumNow = model;
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            item.getValue().clearChose();
        }
        Log.d(TAG, "当前绘制类型00：" + mStickEnumNow.getName());
        invalidate();
    }

    public void setModel(StickEnum model, String modelString) {
        mRealModelString = null;
        mStickEnumNow = model;
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            StickEnum drawEnum = item.getKey();
            StickBaseDraw drawView = item.getValue();
            drawView.clearChose();
        }
        Log.d(TAG, "当前绘制类型00：" + mStickEnumNow.getName());
        invalidate();
    }

    /**
     * Also adds a non-null bitmap to the Bitmap layer. The cast requires that layer's class to be
     * StickView_Bitmap.
     */
    public void setModelBitmap(StickEnum model, Bitmap bitmap) {
        mRealModelString = null;
        mStickEnumNow = model;
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            StickEnum drawEnum = item.getKey();
            StickBaseDraw drawView = item.getValue();
            drawView.clearChose();
            if (drawEnum.equals(StickEnum.Bitmap)) {
                StickView_Bitmap view_bitmap = (StickView_Bitmap) drawView;
                if (bitmap != null) {
                    view_bitmap.addBitmap(bitmap);
                }
            }
        }
        Log.d(TAG, "当前绘制类型00：" + mStickEnumNow.getName());
        invalidate();
    }

    /**
     * Like setModel, but keeps mRealModelString, so touch handling can switch layers temporarily
     * and switch back.
     */
    private void setModelInside(StickEnum stickEnum) {
        mStickEnumNow = stickEnum;
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            StickEnum drawEnum = item.getKey();
            StickBaseDraw drawView = item.getValue();
            drawView.clearChose();
        }
        Log.d(TAG, "当前绘制类型01：" + mStickEnumNow.getName());

        invalidate();
    }


    /**
     * Returns null when the active enum has no layer because its construction failed in init.
     */
    public StickBaseDraw getDrawView() {
        StickBaseDraw drawView = null;
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            StickEnum drawEnum = item.getKey();
            if (drawEnum.equals(mStickEnumNow)) {
                drawView = item.getValue();
                break;
            }
        }
        return drawView;
    }

    /**
     * Only the live list shrinks; mAllJson is kept, so redo can bring the item back.
     */
    public boolean undo() {
        if (mDataBeanList.size() > 0) {
            mDataBeanList.remove(mDataBeanList.size() - 1);
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Re-parses the snapshot and takes one more item than the live list holds. Example: after A
     * and B are added the snapshot is [A,B], and undo leaves [A]. The sizes differ (1 versus 2),
     * so subList(0, 2) restores [A,B], and a second redo finds equal sizes and returns false.
     */
    public boolean redo() {
        List<DrawDataBean> mDataBeanListAll = new ArrayGson().fromJsonList(mAllJson, DrawDataBean.class);
        if (mDataBeanListAll == null) {
            mDataBeanListAll = new ArrayList<>();
        }
        Log.d(TAG, "所有历史：" + mDataBeanList.size() + "/" + mDataBeanListAll.size());
        // Equal sizes mean nothing has been undone since the last snapshot.
        if (mDataBeanList.size() == mDataBeanListAll.size()) {
            return false;
        } else {
            mDataBeanList = mDataBeanListAll.subList(0, mDataBeanList.size() + 1);
            invalidate();
            return true;
        }
    }

    /**
     * Only the layer that owns the item has its selection cleared. mChoseID is reset whether or
     * not the ID is found, and a removal refreshes mAllJson.
     */
    public boolean remove() {
        if (!TextUtils.isEmpty(mChoseID)) {
            DrawDataBean removeBean = null;
            for (DrawDataBean item : mDataBeanList) {
                if (item.getID().equals(mChoseID)) {
                    removeBean = item;
                    break;
                }
            }
            if (removeBean != null) {
                for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
                    StickEnum drawEnum = item.getKey();
                    StickBaseDraw drawView = item.getValue();
                    if (drawEnum.equals(removeBean.getDrawEnum())) {
                        drawView.clearChose();
                        break;
                    }
                }
                mDataBeanList.remove(removeBean);
                mAllJson = SNAPSHOT_GSON.toJson(mDataBeanList);
                mChoseID = "";
                invalidate();
                return true;
            } else {
                mChoseID = "";
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean copy() {
        if (!TextUtils.isEmpty(mChoseID)) {
            DrawDataBean removeBean = null;
            for (DrawDataBean item : mDataBeanList) {
                if (item.getID().equals(mChoseID)) {
                    removeBean = item;
                    break;
                }
            }
            if (removeBean != null) {
                for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
                    StickEnum drawEnum = item.getKey();
                    StickBaseDraw drawView = item.getValue();
                    if (drawEnum.equals(removeBean.getDrawEnum())) {
                        break;
                    }
                }
                //底层复制
                String bean = SNAPSHOT_GSON.toJson(removeBean);
                DrawDataBean copyBean = SNAPSHOT_GSON.fromJson(bean, DrawDataBean.class);
                copyBean.setID(StickDrawUtils.createID());
                Bitmap srcBitmap = removeBean.getBitmap();
                if (srcBitmap != null) {
                    Bitmap newData = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    copyBean.setBitmap(newData);
                }
                mDataBeanList.add(copyBean);
                mAllJson = SNAPSHOT_GSON.toJson(mDataBeanList);
                ToastUtil.success("复制成功");
                mChoseID = "";
                invalidate();
                return true;
            } else {
                mChoseID = "";
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The snapshot is reset too, so redo sees two empty lists and returns false.
     */
    public boolean clear() {
        mDataBeanList.clear();
        mAllJson = SNAPSHOT_GSON.toJson(mDataBeanList);
        invalidate();
        return true;
    }

    /**
     * Drawn at the origin without scaling, beneath all layers.
     */
    private Bitmap mBitmapBg;

    /**
     * 传入背景图
     */
    public void setBgBitmap(Bitmap bitmap) {
        mBitmapBg = bitmap;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            setLayoutParams(new LinearLayout.LayoutParams(width, height));
        } else {
            //没有背景图时使用屏幕尺寸
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
        }
        invalidate();
    }

    /**
     * 自定义纸张
     */
    public void setPageSize(int width, int height) {
        mBitmapBg = null;
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        invalidate();
    }


    /**
     * 设置画笔颜色
     */
    public void setColor(Context context, int color) {
        getDrawView().setColor(color);
        StickDrawUtils.setDrawColor(context, color);
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            item.getValue().setColor(color);
        }
    }

    /**
     * 获取当前画笔颜色
     */
    public int getColor(Context context) {
        return StickDrawUtils.getDrawColor(context);
    }

    /**
     * 设置画笔宽度
     */
    public void setStrokeWidth(Context context, int width) {
        getDrawView().setStrokeWidth(width);
        StickDrawUtils.setDrawStrokeWidth(context, width);
        for (Map.Entry<StickEnum, StickBaseDraw> item : mBaseDrawMap.entrySet()) {
            item.getValue().setStrokeWidth(width);
        }
    }

    /**
     * 获取当前画笔宽度
     */
    public int getStrokeWidth(Context context) {
        return StickDrawUtils.getDrawStrokeWidth(context);
    }
}
