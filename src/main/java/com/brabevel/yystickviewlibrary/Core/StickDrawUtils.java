/*
 * Static helpers for the drawing tools: geometry for hit-testing and for turning two touch points
 * into corner points, ID and random-number creation, rectangle normalising, text measuring, and
 * storage of the pen color and width in the private preferences file "DataUtil_1". twoPointToRect
 * combines getCenterPoint, distance and calculateRotationAngle to produce four ordered corners.
 * isPointInRect relies on its points being in order around the shape, which the LT, RT, RB, LB
 * order returned by twoPointToRect, rotateRect and centerPointToRect provides. When nothing is
 * stored, the pen settings fall back to red and 5.
 */
package com.brabevel.yystickviewlibrary.Core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 画图公共方法
 */

public class StickDrawUtils {

    private static final String TAG = "StickDrawUtils";

    /**
     * 判断某个点是否在闭合路径范围内
     * @param path 给定的路径
     * @param x 点击的坐标
     * @param y 点击的坐标
     * @return
     */
    public static boolean isPointInPath(Path path, int x, int y) {
        if (path == null) {
            // The exception is only constructed, never thrown, so a null path simply yields false.
            new Exception("path is null");
            return false;
        }
        RectF rect = new RectF();
        path.computeBounds(rect, true);   //计算边界
        Region region = new Region();
        // Region.setPath needs a clip region; the path's bounds are used, truncated to int, so
        // points outside those bounds always test false.
        region.setPath(path, new Region((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom));
        return region.contains(x, y);        //判断点是否在路径区域内
    }

    /**
     * 计算两点连线的旋转角度
     * @param x1 第一点坐标
     * @param y1 第一点坐标
     * @param x2 第二点坐标
     * @param y2 第二点坐标
     * @return 角度（单位为度）
     */
    public static double calculateRotationAngle(double x1, double y1, double x2, double y2) {
        // atan of the slope returns values in -90..90 only, so direction is lost: (0,0)->(10,10)
        // and (10,10)->(0,0) both give 45. A vertical line gives ±90 through an infinite slope,
        // and equal points give 0/0 and so NaN.
        double radian = Math.atan((y2 - y1) / (x2 - x1));
        return radian * 180 / Math.PI;
    }

    /**
     * Signed angle from vector P1->P2 to P1->P3 through atan2(cross, dot), negated. Example: P1
     * (0,0), P2 (1,0), P3 (0,1) gives cross -1 and dot 0, so atan2 is -90 and the result is 90.
     */
    public static double calculateRotationAngleThree(double x1, double y1, double x2, double y2, double x3, double y3) {
        double x = (x2 - x1), y = (y2 - y1);
        //两边向量
        double x_x = x3 - x1, y_y = y3 - y1;
        //两向量夹角（度），结果取反
        return Math.toDegrees(Math.atan2((y * x_x - x * y_y), (x * x_x + y * y_y))) * (-1);
    }


    /**
     * 计算两点之间的直线距离
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return
     */
    public static double distance(int x1, int y1, int x2, int y2) {
        // The squares are computed in int before sqrt, so very large coordinates overflow; (0,0)
        // to (3,4) gives 5.
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * 计算两点的中点
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return
     */
    public static float[] getCenterPoint(float x1, float y1, float x2, float y2) {
        float[] centerPoint = new float[2];
        // Writes the midpoint into a new two-element array: index 0 holds x and index 1 holds y.
        calculateCenterPoint(x1, y1, x2, y2, centerPoint);
        return centerPoint;
    }

    /**
     * 表式坐标点的中点获取，并拉升为正方形
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return
     */
    public static Point[] centerPointToRect(int x1, int y1, int x2, int y2) {
        //获取两点中点
        float[] centerPoint = getCenterPoint(x1, y1, x2, y2);
        //获取正方形的半径
        double distance = distance(x1, y1, x2, y2);
        // Half the distance between the points becomes the half-side of an axis-aligned square
        // centred on their midpoint. Example: (0,0) and (6,8) give centre (3,4) and radius 5, so
        // the rect is (-2,-1,8,9).
        double radius = distance / 2;
        //获取正方形的rect
        Rect rect = new Rect((int)(centerPoint[0] - radius), (int)(centerPoint[1] - radius),
                (int) (centerPoint[0] + radius), (int) (centerPoint[1] + radius));
        //换回正方形的顶点坐标
        return new Point[]{new Point(rect.left, rect.top), new Point(rect.right, rect.top), new Point(rect.right, rect.bottom), new Point(rect.left, rect.bottom)};
    }

    /**
     * 判断点是否在矩形内
     * @param x
     * @param y
     * @param mRoteRectPoints
     * @return
     */
    public static boolean isPointInRect(int x, int y, List<Point> mRoteRectPoints) {
        // Needs at least four points, ordered around the quadrilateral in either winding; fewer
        // throws.
        Point I = mRoteRectPoints.get(0);
        Point J = mRoteRectPoints.get(1);
        Point K = mRoteRectPoints.get(2);
        Point L = mRoteRectPoints.get(3);
        //点坐标(x0,y0)与基准点A坐标(x1,y1)、B坐标(x2,y2)、C坐标(x3,y3)、D坐标(x4,y4)
        int m = (J.x - I.x) * (y - I.y) - (J.y - I.y) * (x - I.x);
        // Each value is the cross product of one edge with the vector to the point. Example:
        // square (0,0),(10,0),(10,10),(0,10) and point (5,5) give m=n=p=q=50, so the point is
        // inside; a point on an edge gives 0 and counts as outside.
        int n = (K.x - J.x) * (y - J.y) - (K.y - J.y) * (x - J.x);
        int p = (L.x - K.x) * (y - K.y) - (L.y - K.y) * (x - K.x);
        int q = (I.x - L.x) * (y - L.y) - (I.y - L.y) * (x - L.x);
        //点在四边形内部时，四个向量积同为正数或同为负数（边上的点不算）
        return ((m > 0 && n > 0 && p > 0 && q > 0) || (m < 0 && n < 0 && p < 0 && q < 0));
    }

    /**
     * 向量的旋转方法
     * @param x  原向量x轴坐标
     * @param y  原向量y轴坐标
     * @param r  根据右手定则的旋转的弧度（单位为弧度）
     * @param len 旋转后得到长度
     * @return
     */
    public static double[] rotateVec(float x, float y, double r, double len) {
        double[] d = new double[2];
        // Standard rotation by r radians, then the result is rescaled to length len. Example:
        // (1,0), r=π/2, len 5 gives about (0,5); a zero input vector makes dd 0 and both results
        // NaN.
        double x1 = x * Math.cos(r) - y * Math.sin(r);
        double y1 = x * Math.sin(r) + y * Math.cos(r);
        double dd = Math.sqrt(x1 * x1 + y1 * y1);
        d[0] = x1 / dd * len;
        d[1] = y1 / dd * len;
        return d;
    }

    public static String createID() {
        // Same format as StickBaseDraw.createID: a second-resolution timestamp plus an unpadded
        // random suffix from 0 to 10000.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + getRandomNum(0, 10000);
    }


    /**
     * 随机数
     * @param minNum
     * @param maxNum
     * @return
     */
    public static int getRandomNum(int minNum, int maxNum) {
        // Inclusive on both ends, for the same nextInt reason as the instance version; maxNum
        // below minNum throws.
        return new Random().nextInt(maxNum - minNum + 1) + minNum;
    }



    /**
     *  两点下获取中心点坐标
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param points
     */
    public static void calculateCenterPoint(float x1, float y1, float x2, float y2, float[] points) {
        // Fills the caller's array in place, so it must have at least two elements.
        float x = (x1 + x2) / 2;
        float y = (y1 + y2) / 2;
        points[0] = x;
        points[1] = y;

    }

    /**
     * 通过两个点，和线宽，获取最小矩形的四个顶点坐标以及倾斜角度的数据。
     * @param x
     * @param y
     * @param x1
     * @param y1
     * @param width
     * @return
     */
    public static Point[] twoPointToRect(int x, int y, int x1, int y1, int width) {
        //获取两点中点
        float[] centerPoint = getCenterPoint(x, y, x1, y1);
        //获取宽度
        int mWidth = (int) (distance(x, y, x1, y1) / 2);
        // The rect is centred on the midpoint, with half-length along the line and half of the
        // line width across it; integer division turns an odd width of 5 into a half-height of 2.
        // Example: (0,0),(10,0), width 4 gives centre (5,0) and rect (0,-2,10,2); the angle is 0,
        // so the corners come out as (0,-2),(10,-2),(10,2),(0,2).
        int mHeight = width / 2;

        //未旋转的矩形
        Rect myRect = new Rect((int)(centerPoint[0] - mWidth), (int)(centerPoint[1] - mHeight), (int) (centerPoint[0] + mWidth), (int) (centerPoint[1] + mHeight));
        //获取旋转角度
        double rotationAngle = calculateRotationAngle(x, y, x1, y1);
        Log.d(TAG, "\u4e24\u70b9\u76f4\u63a5\u5ea6\u89d2=" + rotationAngle);
        //中心点
        float centerX = myRect.centerX();
        float centerY = myRect.centerY();

        float LTCx = myRect.left;
        float LTCy = myRect.top;
        float RTCx = myRect.right;
        float RTCy = myRect.top;
        float RBCx = myRect.right;
        float RBCy = myRect.bottom;
        float LBCx = myRect.left;
        float LBCy = myRect.bottom;

        //绕中心点旋转四个顶点
        double radians = rotationAngle * Math.PI / 180.0;

        double A2x = centerX + Math.cos(radians) * (LTCx - centerX) - Math.sin(radians) * (LTCy - centerY);
        double A2y = (LTCx - centerX) * Math.sin(radians) + centerY + (LTCy - centerY) * Math.cos(radians);

        double B2x = centerX + Math.cos(radians) * (RTCx - centerX) - Math.sin(radians) * (RTCy - centerY);
        double B2y = (RTCx - centerX) * Math.sin(radians) + centerY + (RTCy - centerY) * Math.cos(radians);

        double C2x = centerX + Math.cos(radians) * (RBCx - centerX) - Math.sin(radians) * (RBCy - centerY);
        double C2y = (RBCx - centerX) * Math.sin(radians) + centerY + (RBCy - centerY) * Math.cos(radians);

        double D2x = centerX + Math.cos(radians) * (LBCx - centerX) - Math.sin(radians) * (LBCy - centerY);
        double D2y = centerY + (LBCx - centerX) * Math.sin(radians) + (LBCy - centerY) * Math.cos(radians);
        // Corners keep the unrotated order LT, RT, RB, LB, and each is truncated toward zero when
        // cast to int.
        return new Point[]{new Point((int) A2x, (int) A2y), new Point((int) B2x, (int) B2y), new Point((int)C2x, (int) C2y), new Point((int)D2x, (int) D2y)};
    }

    /**
     * 获取某个角度的任意矩形旋转特定角度后的四个顶点坐标
     * @param rectF 待旋转的矩形
     * @param rotationAngle 旋转角度
     * @return
     */
    public static Point[] rotateRect(RectF rectF, int rotationAngle) {
        //中心点
        float centerX = rectF.centerX();
        // Same centre rotation as twoPointToRect, but for an existing RectF and whole degrees.
        // Example: RectF(0,0,10,4) at 90 has centre (5,2), and its top-left corner (0,0) maps to
        // (7,-3).
        float centerY = rectF.centerY();

        float LTCx = rectF.left;
        float LTCy = rectF.top;
        float RTCx = rectF.right;
        float RTCy = rectF.top;
        float RBCx = rectF.right;
        float RBCy = rectF.bottom;
        float LBCx = rectF.left;
        float LBCy = rectF.bottom;

        //绕中心点旋转四个顶点
        double radians = rotationAngle * Math.PI / 180.0;

        double A2x = centerX + Math.cos(radians) * (LTCx - centerX) - Math.sin(radians) * (LTCy - centerY);
        double A2y = (LTCx - centerX) * Math.sin(radians) + centerY + (LTCy - centerY) * Math.cos(radians);

        double B2x = centerX + Math.cos(radians) * (RTCx - centerX) - Math.sin(radians) * (RTCy - centerY);
        double B2y = (RTCx - centerX) * Math.sin(radians) + centerY + (RTCy - centerY) * Math.cos(radians);

        double C2x = centerX + Math.cos(radians) * (RBCx - centerX) - Math.sin(radians) * (RBCy - centerY);
        double C2y = (RBCx - centerX) * Math.sin(radians) + centerY + (RBCy - centerY) * Math.cos(radians);

        double D2x = centerX + Math.cos(radians) * (LBCx - centerX) - Math.sin(radians) * (LBCy - centerY);
        double D2y = centerY + (LBCx - centerX) * Math.sin(radians) + (LBCy - centerY) * Math.cos(radians);
        return new Point[]{new Point((int) A2x, (int) A2y), new Point((int) B2x, (int) B2y), new Point((int)C2x, (int) C2y), new Point((int)D2x, (int) D2y)};
    }

    /**
     * 距离倒转，不然画图时会出现问题
     * @param rectF
     * @return
     */
    public static RectF getRealRect(RectF rectF){
        float fLeft, fRight, fTop, fBottom;
        // A rect built from drag start and end points can be inverted; swapping with min and max
        // fixes that. For example, left 10 and right 2 become 2 and 10.
        fLeft = Math.min(rectF.left, rectF.right);
        fRight = Math.max(rectF.left, rectF.right);
        fTop = Math.min(rectF.top, rectF.bottom);
        fBottom = Math.max(rectF.top, rectF.bottom);
        rectF.left = fLeft;
        rectF.right = fRight;
        rectF.top = fTop;
        rectF.bottom = fBottom;
        // The same object is changed in place and returned, so the caller's rect is altered too.
        return rectF;
    }

    /**
     * 当前画笔的颜色
     * @param context
     * @param color
     */
    public static void setDrawColor(Context context, int color) {
        SharedPreferences prefs = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // commit() writes synchronously; getDrawColor reads this key, and setContext uses it when
        // building paints.
        prefs.edit().putInt("setDrawColor", color).commit();
    }

    public static int getDrawColor(Context context){
        SharedPreferences prefs = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Red is the default when no color has been stored.
        return prefs.getInt("setDrawColor", Color.RED);
    }


    /**
     * 画笔大小
     * @param context
     * @param i
     */
    public static void setDrawStrokeWidth(Context context, int i) {
        SharedPreferences prefs = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        prefs.edit().putInt("setDrawStrokeWidth", i).commit();
    }

    /**
     * 获取画笔大小
     * @param context
     * @return
     */
    public static int getDrawStrokeWidth(Context context){
        SharedPreferences prefs = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // 5 is the default width when none has been stored.
        return prefs.getInt("setDrawStrokeWidth", 5);
    }

    /**
     * 获取显示文字的长度
     * @param paint
     * @param str
     * @return
     */
    public static int getTextWidth(Paint paint, String str) {
        float iRet = 0;
        if (str != null && !str.equals("")) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                // Each character's width is rounded up before summing, so widths 3.2 and 4.0 give
                // 8, not 7.2; a null or empty string returns 0.
                iRet = (float) (iRet + Math.ceil(widths[j]));
            }
        }
        return (int) iRet;
    }

    /**
     *  获取显示文字的高度
     * @param paint
     * @param str
     * @return
     */
    public static int getTextHeight(Paint paint, String str){
        Rect rect = new  Rect();
        // This is the height of the tight glyph bounds of this particular text, not the font's
        // line height; a null string throws.
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

}
