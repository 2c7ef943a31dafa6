/*
 * Stand-in for ML Kit (com.google.mlkit), which is not served: recognises the text for real with
 * Debian's tesseract (tesseract <png> stdout -l <languages>) on a thread of its own; the task (Play
 * services' own, whose listeners run on the main thread) gets the trimmed text, or the failure.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {

    private final String mLanguages;

    TextRecognizer(String languages) {
        mLanguages = languages;
    }

    public Task<Text> process(final InputImage image) {
        final TaskCompletionSource<Text> task = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File png = null;
                try {
                    png = File.createTempFile("ocr", ".png");
                    try (FileOutputStream out = new FileOutputStream(png)) {
                        image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    Process process = new ProcessBuilder("tesseract", png.getAbsolutePath(), "stdout", "-l", mLanguages).start();
                    String text = read(process.getInputStream());
                    String error = read(process.getErrorStream());
                    if (process.waitFor() != 0) {
                        throw new IOException("tesseract: " + error.trim());
                    }
                    task.setResult(new Text(text.trim()));
                } catch (Exception e) {
                    task.setException(e);
                } finally {
                    if (png != null) {
                        png.delete();
                    }
                }
            }
        }).start();
        return task.getTask();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
