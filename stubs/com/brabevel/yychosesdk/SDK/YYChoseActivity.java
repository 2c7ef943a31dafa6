/*
 * Stand-in for the maker's photo picker com.brabevel.yychosesdk, which is not served: starts the
 * system camera (output into a file in the cache) or the system image picker (the picked content
 * is copied into the cache) and reports the file, or the cancel, to YYChoseSDK's listener.
 */
package com.brabevel.yychosesdk.SDK;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class YYChoseActivity extends Activity {

    static final String CAMERA = "camera";
    static final String ORIGINAL = "original";
    private static final String PATH = "path";
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPath = savedInstanceState.getString(PATH);
            return;
        }
        mPath = new File(getCacheDir(), "yychose_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Intent intent;
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPath)));
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PATH, mPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
        YYChoseSDK.OnSelectListener listener = YYChoseSDK.mListener;
        YYChoseSDK.mListener = null;
        if (resultCode != RESULT_OK) {
            listener.onCancel();
            return;
        }
        if (!getIntent().getBooleanExtra(CAMERA, false)) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, new File(mPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onCancel();
                return;
            }
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(mPath));
        listener.onResult(photos, getIntent().getBooleanExtra(ORIGINAL, false));
    }
}
