/*
 * Keeps a set of bitmap stickers and lets the user drag, rotate, resize, copy and remove them by
 * touch, drawing each one rotated about its centre and scaled to its rectangle's width. The
 * sticker list comes from the base class for the current model. A touch-down runs checkChose,
 * which picks the topmost sticker and a mode: its body or one of four rotated corner handles.
 * Later move events edit that sticker's rectangle or rotation, measured against the state saved at
 * touch-down. New stickers enter through add, either centred by addBitmap or stamped at a tap when
 * touchAdd is set, and the change listener is told.
 */
package com.brabevel.yystickviewlibrary.Core.Enum;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brabevel.yystickviewlibrary.Core.DrawDataBean;
import com.brabevel.yystickviewlibrary.Core.StickDrawUtils;
import com.brabevel.yystickviewlibrary.R;

import java.util.List;

public class StickView_Bitmap extends StickBaseDraw {

    private static final String TAG = "RandomView_Rect";

    /**
     * Rectangle of the sticker picked by checkChose; ACTION_MOVE writes its new edges here.
     */
    private RectF mRectFChose;

    /**
     * Edges saved at touch-down; each move adds the finger offset to these, so a drag never builds
     * up error across events.
     */
    private float mLeftStart;

    private float mRightStart;

    private float mTopStart;

    private float mBottomStart;

    /**
     * Centre of the picked sticker at hit time, used as the fixed point for the finger-distance
     * ratio when resizing.
     */
    private float mScaleStartX;
    private float mScaleStartY;
    /**
     * Centre-to-finger distance from the previous event; each resize move replaces it, so the next
     * ratio is relative to that move.
     */
    private double mDistanceScaleStart;

    /**
     * Rotation pivot (start) and reference point (end), taken from the rectangle's centre and
     * unrotated top-right corner when the rotate handle is hit.
     */
    private float mRotateStartX, mRotateEndX, mRotateStartY, mRotateEndY;

    /**
     * When true, touching empty space stamps a new sticker that uses the bitmap of the last picked
     * sticker.
     */
    boolean touchAdd = false;
    private RectF mRectFNew;

    /**
     * Changing the model switches the list that getDataList returns, so drawing and hit testing
     * move to another set of stickers.
     */
    @Override
    public void setModel(StickEnum model) {
        this.model = model;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {

        // Coordinates are cut to whole pixels; every distance and offset below works on these
        // ints.
        int x = (int) event.getX();
        int y = (int) event.getY();


        switch (event.getAction()) {
            // Selection is cleared first so that a tap which hits nothing leaves no sticker
            // selected; mIsMove must be false before checkChose, which only ever sets it.
            case MotionEvent.ACTION_DOWN:
                mIsMove = false;
                mChosePosition = -1;
                mRectFChose = null;
                checkChose(x, y);
                if (mIsMove) {
                    Log.d(TAG, "点中" + mIsMove + ":" + mMoveType);
                    mOffX0 = x;
                    mOffY0 = y;
                    mLeftStart = mRectFChose.left;
                    mRightStart = mRectFChose.right;
                    mTopStart = mRectFChose.top;
                    mBottomStart = mRectFChose.bottom;

                    // Modes 1 and 4 act at once on touch-down, through the base class's remove and
                    // copy, before any move arrives.
                    if (mMoveType == 1) {
                        Log.d(TAG, "点中000" + mIsMove + ":" + mMoveType + ":" + getDataList().size());
                        remove();
                    } else if (mMoveType == 4) {
                        Log.d(TAG, "点中000" + mIsMove + ":" + mMoveType + ":" + getDataList().size());
                        copy();
                    }
                } else if (touchAdd) {
                    Log.d(TAG, "不点中" + mIsMove + ":" + event.getPointerCount());
                    mRectFNew = new RectF();
                    int lineWith = mDrawDataBeanChose.getBitmap().getWidth() / 2;
                    int lineHeight = mDrawDataBeanChose.getBitmap().getHeight() / 2;
                    mRectFNew.left = (int) event.getX() - lineWith;
                    mRectFNew.right = (int) event.getX() + lineWith;
                    mRectFNew.top = (int) event.getY() - lineHeight;
                    mRectFNew.bottom = (int) event.getY() + lineHeight;
                    // isNew is set and then cleared in the same block, so add always runs here;
                    // this leaves isNew false and isNoticChang true for ACTION_UP.
                    isNew = true;
                    isNoticChang = true;
                    mRectFNew = StickDrawUtils.getRealRect(mRectFNew);
                    if (isNew) {
                        isNew = false;
                        mDrawDataBeanNew = add(mRectFNew, mDrawDataBeanChose.getBitmap());
                    }
                }
                break;
            // After a stamp isNew is already false, so the first branch runs. It writes the
            // rectangle as moved by ACTION_MOVE into the new sticker and calls onAdd again; add
            // already called it on down.
            case MotionEvent.ACTION_UP:
                mIsMove = false;
                if (!isNew) {
                    isNew = false;
                    if (isNoticChang) {
                        isNoticChang = false;
                        if (touchAdd) {
                            mDrawDataBeanNew.setRectF(mRectFNew);
                            if (mOnDataChangeListener != null) {
                                mOnDataChangeListener.onAdd(mDrawDataBeanNew);
                            }
                        }
                    }
                } else {
                    mRectFNew = null;
                    isNew = false;
                    isNoticChang = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsMove) {
                    // Offset from the touch-down point, added to the saved edges rather than to
                    // the current ones.
                    int offX = (int) event.getX() - mOffX0;
                    int offY = (int) event.getY() - mOffY0;
                    switch (mMoveType) {
                        case 0:
                            //中心点移动图片
                            mRectFChose.left = mLeftStart + offX;
                            mRectFChose.top = mTopStart + offY;
                            mRectFChose.right = mRightStart + offX;
                            mRectFChose.bottom = mBottomStart + offY;
                            break;
                        // Only the left and top edges follow the finger, so the sticker is resized
                        // with its right and bottom edges fixed.
                        case 1:
                            mRectFChose.left = mLeftStart + offX;
                            mRectFChose.top = mTopStart + offY;
                            break;
                        case 2:
                            //旋转
                            double rotateAngle = StickDrawUtils.calculateRotationAngleThree(mRotateStartX, mRotateStartY, mRotateEndX, mRotateEndY, x, y);
                            Log.d(TAG, "旋转角度===" + rotateAngle);
                            mDrawDataBeanChose.setRotate((int) rotateAngle);
                            break;
                        case 3:
                            //缩放
                            double distance = StickDrawUtils.distance((int) mScaleStartX, (int) mScaleStartY, x, y);
                            float ratio = (float) (distance / mDistanceScaleStart);
                            mRectFChose.right = mRightStart + offX;
                            mRectFChose.bottom = mBottomStart + offY;
                            // 缩放后的mDrawDataBeanChose的宽度
                            float newWidth = mRectFChose.width() * ratio;
                            // 缩放后的mDrawDataBeanChose的高度
                            float newHeight = newWidth * mDrawDataBeanChose.getBitmap().getHeight() / (float) mDrawDataBeanChose.getBitmap().getWidth();

                            mRectFChose.left = mRectFChose.right - newWidth;
                            mRectFChose.top = mRectFChose.bottom - newHeight;

                            mDistanceScaleStart = distance;
                            break;
                        case 4:
                            //缩放
                            double distanceCopy = StickDrawUtils.distance((int) mScaleStartX, (int) mScaleStartY, x, y);
                            // Works like mode 3 with the other corner fixed: left and bottom
                            // follow the finger, right grows from left, top is set up from bottom,
                            // and the height keeps the bitmap's aspect ratio.
                            float ratioCopy = (float) (distanceCopy / mDistanceScaleStart);
                            mRectFChose.left = mLeftStart + offX;
                            mRectFChose.bottom = mBottomStart + offY;

                            // 缩放后的mDrawDataBeanChose的宽度
                            float newWidthCopy = mRectFChose.width() * ratioCopy;
                            // 缩放后的mDrawDataBeanChose的高度
                            float newHeightCopy = newWidthCopy * mDrawDataBeanChose.getBitmap().getHeight() / (float) mDrawDataBeanChose.getBitmap().getWidth();

                            mRectFChose.right = mRectFChose.left + newWidthCopy;
                            mRectFChose.top = mRectFChose.bottom - newHeightCopy;

                            mDistanceScaleStart = distanceCopy;
                            break;
                    }
                } else {
                    int newx2 = (int) event.getX();
                    int newy2 = (int) event.getY();

                    // Clamps the touch into 0..mWidth and 0..mHeight, the bounds given by setSize.
                    if (newx2 <= 0) {
                        newx2 = 0;
                    }
                    if (newx2 >= mWidth) {
                        newx2 = mWidth;
                    }

                    if (newy2 <= 0) {
                        newy2 = 0;
                    }
                    if (newy2 >= mHeight) {
                        newy2 = mHeight;
                    }

                    // While no sticker is held, a pending stamp stays centred on the raw touch
                    // point with its bitmap-derived size.
                    if (touchAdd) {
                        int lineWith = mDrawDataBeanChose.getBitmap().getWidth() / 2;
                        int lineHeight = mDrawDataBeanChose.getBitmap().getHeight() / 2;
                        mRectFNew.left = (int) event.getX() - lineWith;
                        mRectFNew.right = (int) event.getX() + lineWith;
                        mRectFNew.top = (int) event.getY() - lineHeight;
                        mRectFNew.bottom = (int) event.getY() + lineHeight;
                    }
                }
                break;
        }


    }

    @Override
    public void draw(Canvas canvas) {
        // List order is paint order, so later stickers cover earlier ones; checkChose walks the
        // list in reverse to match.
        for (int i = 0; i < getDataList().size(); i++) {
            DrawDataBean drawDataBean = getDataList().get(i);
            RectF rectF = drawDataBean.getRectF();
            int rotate = drawDataBean.getRotate();

            canvas.save();
            // The canvas rotation applies to both the bitmap and the handles. The restore at the
            // end of each pass keeps it from leaking into the next sticker.
            canvas.rotate(rotate, rectF.centerX(), rectF.centerY());

            // Same handle radius as checkChose, so the drawn icons line up with the touch areas.
            // Example: stroke 5 and touchRadio 30 give max(30, 10) = 30.
            float minScaleRadio = 2f;
            float a = drawDataBean.getStrokeWith() * minScaleRadio;
            float b = touchRadio;
            float radio = Math.max(b, a);
            int targetSize = (int) rectF.width();

            // The bitmap is rescaled on every frame to the rectangle's current width; a null
            // result skips drawing the image.
            Bitmap bitmap = zoomImg(drawDataBean.getBitmap(), targetSize);

            if (bitmap != null) {
                float offsetY;
                // Centres the scaled bitmap vertically. Example: rect height 100 and bitmap height
                // 80 give offsetY 10, so it is drawn at top+10; a taller bitmap is shifted up by
                // half the excess.
                if (bitmap.getHeight() < rectF.height()) {
                    offsetY = (rectF.height() - (float) bitmap.getHeight()) / 2;
                    canvas.drawBitmap(bitmap, rectF.left, rectF.top + offsetY, null);
                } else {
                    offsetY = ((float) bitmap.getHeight() - rectF.height()) / 2;
                    try {
                        canvas.drawBitmap(bitmap, rectF.left, rectF.top - offsetY, null);
                    } catch (Exception e) {

                    }
                }
            }

            // Only the selected sticker gets an outline and the four icons: remove, rotate, copy
            // and big_right. Each is scaled to twice the radius and centred on a corner of the
            // unrotated rectangle inside the rotated canvas.
            if (i == mChosePosition) {
                paint.setColor(Color.RED);
                canvas.drawRect(rectF, paintDrag);

                Bitmap circleImg0 = BitmapFactory.decodeResource(context.getResources(), R.drawable._stick_remove);
                // The cast binds before the multiply: a radio of 20.6 gives 20*2 = 40 pixels.
                canvas.drawBitmap(zoomImg(circleImg0, (int) radio * 2), rectF.left - radio, rectF.top - radio, null);

                Bitmap circleImg1 = BitmapFactory.decodeResource(context.getResources(), R.drawable._stick_rotate);
                canvas.drawBitmap(zoomImg(circleImg1, (int) radio * 2), rectF.right - radio, rectF.top - radio, null);

                Bitmap circleImg2 = BitmapFactory.decodeResource(context.getResources(), R.drawable._stick_copy);
                canvas.drawBitmap(zoomImg(circleImg2, (int) radio * 2), rectF.left - radio, rectF.bottom - radio, null);

                Bitmap circleImg4 = BitmapFactory.decodeResource(context.getResources(), R.drawable._stick_big_right);
                canvas.drawBitmap(zoomImg(circleImg4, (int) radio * 2), rectF.right - radio, rectF.bottom - radio, null);
            } else {
                paint.setColor(drawDataBean.getColor());
            }

            paint.setStrokeWidth(drawDataBean.getStrokeWith());
            canvas.restore();

        }
    }

    /**
     * Scales both axes by newWidth / width, so the aspect ratio is kept. Example: 400x200 to 100
     * gives scale 0.25 and a 100x50 result. Any exception, such as a null bm, returns null.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth) {
        try {
            // 获取图片的宽和高
            float width = bm.getWidth();
            float height = bm.getHeight();
            // 计算缩放比例
            float scaleWidth = newWidth / width;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            // 得到新的图片
            Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, (int) width,
                    (int) height, matrix, true);
            return newbm;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the bounds that ACTION_MOVE clamps touch coordinates against.
     */
    @Override
    public void setSize(int widthInput, int heightInput) {
        mWidth = widthInput;
        mHeight = heightInput;
    }

    /**
     * Reorders the edges in place so that left <= right and top <= bottom.
     */
    private void getRealRect(RectF rect) {
        float l1 = Math.min(rect.left, rect.right);
        float l2 = Math.max(rect.left, rect.right);
        float l3 = Math.min(rect.top, rect.bottom);
        float l4 = Math.max(rect.top, rect.bottom);
        rect.left = l1;
        rect.right = l2;
        rect.top = l3;
        rect.bottom = l4;
    }

    /**
     * RectF.contains excludes the right and bottom edges and rejects inverted rectangles. The
     * fallback test uses normalised bounds with inclusive edges, so it accepts both cases.
     */
    private boolean insideRect(RectF rect, int x, int y) {
        if (rect.contains(x, y))
            return true;
        float l1 = Math.min(rect.left, rect.right);
        float l2 = Math.max(rect.left, rect.right);
        float l3 = Math.min(rect.top, rect.bottom);
        float l4 = Math.max(rect.top, rect.bottom);
        if (x >= l1 && x <= l2 && y >= l3 && y <= l4) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void clearChose() {
        // With -1 no index matches in draw, so no handles are painted until the next hit.
        mChosePosition = -1;
    }


    /**
     * Layout-param sizes that are not positive, such as the match-parent and wrap-content
     * constants, fall back to the screen size. Example: width 1080 and a 400-wide bitmap give left
     * 340 and right 740.
     */
    public void addBitmap(Bitmap drawableInput) {
        ViewGroup.LayoutParams page = mParentDrawView.getLayoutParams();
        int widthPixels = page.width > 0 ? page.width : context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = page.height > 0 ? page.height : context.getResources().getDisplayMetrics().heightPixels;

        int lineWith = drawableInput.getWidth() / 2;
        int lineHeight = drawableInput.getHeight() / 2;
        mRectFNew = new RectF();
        mRectFNew.left = (widthPixels - drawableInput.getWidth()) / 2;
        mRectFNew.right = mRectFNew.left + drawableInput.getWidth();
        mRectFNew.top = (heightPixels - drawableInput.getHeight()) / 2;
        mRectFNew.bottom = mRectFNew.top + drawableInput.getHeight();

        mRectFNew = StickDrawUtils.getRealRect(mRectFNew);
        mDrawDataBeanNew = add(mRectFNew, drawableInput);
    }


    @Override
    public boolean checkChose(int x, int y) {

        // Walks from the last sticker down so the one drawn on top wins. The first hit breaks the
        // loop, and corners are tested before the body.
        for (int i = getDataList().size() - 1; i >= 0; i--) {
            DrawDataBean drawDataBean = getDataList().get(i);
            RectF rectF = getDataList().get(i).getRectF();

            int rotate = drawDataBean.getRotate();
            // Hit areas use the rotated corner points, so handles follow the sticker as drawn.
            Point[] rotatePoints = StickDrawUtils.rotateRect(rectF, rotate);

            // 四个角按钮的触摸半径
            float minScaleRadio = 2f;
            float a = drawDataBean.getStrokeWith() * minScaleRadio;
            float b = touchRadio;
            float radio = Math.max(b, a);

            double distance0 = StickDrawUtils.distance(x, y, rotatePoints[0].x, rotatePoints[0].y);
            double distance1 = StickDrawUtils.distance(x, y, rotatePoints[1].x, rotatePoints[1].y);
            double distance2 = StickDrawUtils.distance(x, y, rotatePoints[2].x, rotatePoints[2].y);
            double distance3 = StickDrawUtils.distance(x, y, rotatePoints[3].x, rotatePoints[3].y);
            // Reset on each pass so a sticker missed earlier leaves no stale mode; a body hit
            // keeps mode 0.
            mMoveType = 0;
            if (distance0 <= radio) {
                mMoveType = 1;
                mDrawDataBeanChose = drawDataBean;
                mIsMove = true;
                mChosePosition = i;
                mRectFChose = rectF;
                break;
            } else if (distance1 <= radio) {
                mMoveType = 2;
                mDrawDataBeanChose = drawDataBean;
                mIsMove = true;
                mChosePosition = i;
                mRectFChose = rectF;

                // Stores the rotation pivot and the unrotated top-right corner as the angle
                // reference for ACTION_MOVE mode 2.
                mRotateStartX = mRectFChose.centerX();
                mRotateStartY = mRectFChose.centerY();
                mRotateEndX = mRectFChose.right;
                mRotateEndY = mRectFChose.top;
                break;
            } else if (distance2 <= radio) {
                mMoveType = 3;
                mDrawDataBeanChose = drawDataBean;
                mIsMove = true;
                mChosePosition = i;
                mRectFChose = rectF;

                mScaleStartX = mRectFChose.centerX();
                mScaleStartY = mRectFChose.centerY();
                // The starting distance is measured from the centre to corner 1 of the rotated
                // points.
                mDistanceScaleStart = StickDrawUtils.distance((int) mScaleStartX, (int) mScaleStartY, rotatePoints[1].x, rotatePoints[1].y);
                break;
            } else if (distance3 <= radio) {
                mMoveType = 4;
                mDrawDataBeanChose = drawDataBean;
                mIsMove = true;
                mChosePosition = i;
                mRectFChose = rectF;

                mScaleStartX = mRectFChose.centerX();
                mScaleStartY = mRectFChose.centerY();
                mDistanceScaleStart = StickDrawUtils.distance((int) mScaleStartX, (int) mScaleStartY, rotatePoints[3].x, rotatePoints[3].y);
                break;
            } else {
                mMoveType = 0;
                // Closes a polygon through the four rotated corners so that a tap inside a rotated
                // sticker counts as a body hit.
                Path path = new Path();
                path.moveTo(rotatePoints[0].x, rotatePoints[0].y);
                path.lineTo(rotatePoints[1].x, rotatePoints[1].y);
                path.lineTo(rotatePoints[2].x, rotatePoints[2].y);
                path.lineTo(rotatePoints[3].x, rotatePoints[3].y);
                path.lineTo(rotatePoints[0].x, rotatePoints[0].y);

                //判断当前点击在哪个图片内部
                if (StickDrawUtils.isPointInPath(path, x, y)) {
                    mDrawDataBeanChose = drawDataBean;
                    mIsMove = true;
                    mChosePosition = i;
                    mRectFChose = rectF;

                    break;
                }
            }

        }
        // The listener hears the picked sticker's ID only on a hit. The return value is whatever
        // mIsMove holds, so callers must clear it first.
        if (mIsMove) {
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onChoseID(mDrawDataBeanChose.getID());
            }
        }
        return mIsMove;
    }

    /**
     * Builds a sticker using the current model, colour and stroke width and a fresh ID, tells the
     * listener through onAdd, and returns it to be tracked as mDrawDataBeanNew.
     */
    private DrawDataBean add(RectF rectF, Bitmap bitmap) {
        DrawDataBean drawDataBean = new DrawDataBean(model);
        drawDataBean.setRectF(rectF);
        drawDataBean.setID(createID());
        drawDataBean.setColor(color);
        drawDataBean.setStrokeWith(strokeWidth);
        drawDataBean.setBitmap(bitmap);

        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onAdd(drawDataBean);
        }
        return drawDataBean;
    }

    /**
     * The list depends on the current model, so setModel changes which stickers are drawn, hit
     * tested and added to.
     */
    private List<DrawDataBean> getDataList() {
        return getDrawDataList(model);
    }
}
