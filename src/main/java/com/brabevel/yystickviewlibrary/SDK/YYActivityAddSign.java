/*
 * Hosts a drawing board where one sign picture is placed over a background and the result is
 * handed back to the caller. On creation it reads the static fields of YYStickViewSDK. The
 * background bitmap is scaled to the screen width; without one, a blank page is sized from intent
 * extras. An optional sign bitmap is scaled to half the screen width. The user can pick another
 * sign from the gallery after a storage permission check, and can undo, redo or clear the board.
 * Save reports the board bitmap through the shared OnMarkListener, Close reports failure, and both
 * then finish the activity.
 */
package com.brabevel.yystickviewlibrary.SDK;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yystickviewlibrary.Core.Enum.StickEnum;
import com.brabevel.yystickviewlibrary.Core.MyDrawViewPlus;
import com.brabevel.yystickviewlibrary.Core.MyZoomLayout;
import com.brabevel.yystickviewlibrary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YYActivityAddSign extends AppCompatActivity implements View.OnClickListener {

    private android.widget.ImageView mIdUndo;
    private android.widget.ImageView mIdRedo;
    private MyDrawViewPlus mIdMyView;
    private MyZoomLayout mIdZoomLayout;
    private android.widget.ImageView mIdClear;
    private android.widget.LinearLayout mMarkMain;
    private android.widget.ImageView mIdClose;
    private android.widget.ImageView mIdSave;
    private android.widget.ImageView mIdAdd;
    /**
     * Screen width in pixels, read once in onCreate; the background is scaled to all of it and the
     * sign to half of it.
     */
    private int mScreenWidth;
    private LinearLayout mBtAddSign;
    private int mColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._stick_activity_sign);

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        initView();
        init();
        // The shared static is overwritten with its scaled copy, so later readers of
        // YYStickViewSDK.mBitmap get the screen-width version.
        if (YYStickViewSDK.mBitmap != null) {
            YYStickViewSDK.mBitmap = zoomImgWidth(YYStickViewSDK.mBitmap, mScreenWidth);
            mIdMyView.setBgBitmap(YYStickViewSDK.mBitmap);
            mMarkMain.setBackgroundColor(Color.WHITE);
        } else {
            // addMark puts no size extras, so when launched through it the page falls back to 500
            // by 500; widht is the same key string that YYStickViewSDK writes.
            int widht = getIntent().getIntExtra("widht", 500);
            int height = getIntent().getIntExtra("height", 500);
            mIdMyView.setPageSize(widht, height);
            mMarkMain.setBackgroundColor(Color.GRAY);
            mIdMyView.setBackgroundColor(Color.WHITE);
            mIdMyView.setModel(StickEnum.Bitmap);

        }

        // The first declared StickEnum constant picks the mode; only when it is Bitmap is the sign
        // bitmap applied, otherwise the board just gets that mode.
        StickEnum model = StickEnum.values()[0];

        if (model.equals(StickEnum.Bitmap)) {
            if (YYStickViewSDK.mBitmapSign != null) {
                // With a sign already supplied the add-sign button is hidden; on a 1080 px wide
                // screen the sign is scaled to 540 px wide.
                mBtAddSign.setVisibility(View.GONE);
                YYStickViewSDK.mBitmapSign = zoomImg(YYStickViewSDK.mBitmapSign, mScreenWidth / 2);
                mIdMyView.setModelBitmap(model, YYStickViewSDK.mBitmapSign);
                mMarkMain.setBackgroundColor(Color.WHITE);
            } else {
                mBtAddSign.setVisibility(View.VISIBLE);
                // No sign yet: Bitmap mode is set with no image and the add-sign button stays
                // visible so one can be picked.
                mIdMyView.setModelBitmap(model, null);
            }
        } else {
            mIdMyView.setModel(model);
        }

    }

    /**
     * 图片变形,宽度跟屏幕一样宽
     */

    public static Bitmap zoomImgWidth(Bitmap bitmap, int screenWidth) {
        // Scales uniformly so the width becomes screenWidth and the aspect ratio is kept: a 2000
        // by 1500 bitmap with screenWidth 1080 gets factor 0.54 and becomes about 1080 by 810.
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();

        float ssw = ((float) screenWidth / bitmapWidth);
        // 按照固定大小对图片进行缩放
        matrix.postScale(ssw, ssw);

        // The matrix is applied to the whole source with filtering on, and the result is what the
        // caller gets back.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth,
                (int) bitmapHeight, matrix, true);
        return bitmap;
    }

    /**
     * Links the board to its enclosing zoom layout, then queries stroke width and color with this
     * activity as context, keeping the color in mColor.
     */
    private void init() {
        mIdMyView.setZoomLayout(mIdZoomLayout);

        mIdMyView.getStrokeWidth(this);
        mColor = mIdMyView.getColor(this);

    }

    /**
     * Binds the toolbar views and the add-sign button and routes all their clicks to onClick; it
     * must run before init, which uses the board view.
     */
    private void initView() {
        mIdUndo = (ImageView) findViewById(R.id.id_undo);
        mIdRedo = (ImageView) findViewById(R.id.id_redo);
        mIdMyView = (MyDrawViewPlus) findViewById(R.id.id_my_view);
        mIdZoomLayout = (MyZoomLayout) findViewById(R.id.id_zoom_layout);
        mIdClear = (ImageView) findViewById(R.id.id_clear);

        mMarkMain = (LinearLayout) findViewById(R.id.mark_main);

        mIdClose = (ImageView) findViewById(R.id.id_close);
        mIdSave = (ImageView) findViewById(R.id.id_save);
        mIdAdd = (ImageView) findViewById(R.id.id_add);

        mBtAddSign = (LinearLayout) findViewById(R.id.bt_add_sign);

        mIdUndo.setOnClickListener(this);
        mIdRedo.setOnClickListener(this);
        mIdClear.setOnClickListener(this);
        mIdClose.setOnClickListener(this);
        mIdSave.setOnClickListener(this);
        mIdAdd.setOnClickListener(this);
        mBtAddSign.setOnClickListener(this);

    }


    /**
     * 图片变形
     */

    public static Bitmap zoomImg(Bitmap bitmap, int screenWidth) {
        // Same math as zoomImgWidth with screenWidth as the target width; called with half a 1080
        // px screen, a 300 by 200 sign becomes 540 by 360.
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();

        float ssw = ((float) screenWidth / bitmapWidth);
        // 按照固定大小对图片进行缩放
        matrix.postScale(ssw, ssw);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth,
                (int) bitmapHeight, matrix, true);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; id_add and bt_add_sign both open the sign picker.
        int i = v.getId();
        if (i == R.id.id_undo) {
            mIdMyView.undo();

        } else if (i == R.id.id_redo) {
            mIdMyView.redo();

        } else if (i == R.id.id_add) {
            addSignImg();
        } else if (i == R.id.id_clear) {
            mIdMyView.clear();
            // After clearing, the add-sign button is shown again so a new sign can be picked.
            mBtAddSign.setVisibility(View.VISIBLE);
        } else if (i == R.id.bt_add_sign) {
            addSignImg();
        } else if (i == R.id.id_close) {
            // Close reports failure with a null bitmap before finishing; the listener is a static
            // field that may be null, so it is checked first.
            if (YYStickViewSDK.mOnMarkListener != null) {
                YYStickViewSDK.mOnMarkListener.result(false, null);
            }
            finish();
        } else if (i == R.id.id_save) {
            // The board bitmap is read before finish so the listener receives the final drawing.
            Bitmap bitmap = mIdMyView.getBitmap();
            if (YYStickViewSDK.mOnMarkListener != null) {
                YYStickViewSDK.mOnMarkListener.result(true, bitmap);
            }
            finish();
        }

    }

    /**
     * Asks for storage permission through YYPerUtils.sd, then opens the YYChoseSDK picker; nothing
     * changes if permission is refused or the pick is cancelled.
     */
    private void addSignImg() {
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean isAgreeBase, String error) {
                if (isAgreeBase) {
                    YYChoseSDK.getInstance(YYActivityAddSign.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOrig) {
                            // Only the first selected photo is used; decodeFile yields null for a
                            // file it cannot decode, and then the board is left as it was.
                            Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                            if (bitmap == null) {
                                return;
                            }
                            mBtAddSign.setVisibility(View.GONE);
                            // A picked sign gets the same half-screen-width scaling as one passed
                            // in through the SDK.
                            bitmap = zoomImg(bitmap, mScreenWidth / 2);
                            mIdMyView.setModelBitmap(StickEnum.Bitmap, bitmap);
                            mMarkMain.setBackgroundColor(Color.WHITE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

    }

    /**
     * Returns the current local time as a 14-character string ordered from year down to second.
     */
    public String createID() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

}
