/*
 * Saves a bitmap as a full-quality JPEG in the app's private files folder and returns its absolute
 * path, or null if writing fails.
 */
package com.zenmeza.ycregextool.Util;

import android.graphics.Bitmap;

import com.zenmeza.ycregextool.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 **/

public class ImgUtil {

    //把图片存成应用文件夹里的 name.jpg，返回路径
    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        File file = new File(MyApp.getContext().getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so transparent areas lose their transparency; an earlier
            // file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
