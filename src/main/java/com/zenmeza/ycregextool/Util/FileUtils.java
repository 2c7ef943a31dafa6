/*
 * Reads a whole file as UTF-8 text, and stores the day's recognition count as JSON in a fixed file
 * on external storage; IO failures are only printed.
 */
package com.zenmeza.ycregextool.Util;

import android.os.Environment;

import com.google.gson.Gson;
import com.zenmeza.ycregextool.Bean.NumBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文件读写
 **/

public class FileUtils {

    //读取文件全部文字（UTF-8）
    public static String readFileToString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file yields an empty string, which looks the same as an
            // empty file.
            return "";
        }
    }

    public static String getFileString(File file) {
        return readFileToString(file);
    }

    //保存当天识别次数，DataUtil.getAccountingNum 读回（NumBean 的 JSON）
    public static void saveOCRNum(String day, int num) {
        NumBean numBean = new NumBean();
        numBean.setDay(day);
        numBean.setNum(num);
        File dir = new File(Environment.getExternalStorageDirectory() + "/AndroidData");
        dir.mkdirs();
        // Each save overwrites the file, so only the latest day and count are kept.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "snumdata.jar"))) {
            out.write(new Gson().toJson(numBean).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
