/*
 * Runs Chinese-script text recognition on a bitmap with ML Kit and passes the recognized text to
 * an OnBasicListener. One shared instance creates a recognizer on the first call and reuses it for
 * every later call. Results arrive asynchronously through the task's listeners, a failure with false
 * and the exception message. Exceptions
 * thrown while setting up the call are reported at once, with false and the exception message.
 */
package com.zenmeza.ycregextool.MLSDK;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.zenmeza.ycregextool.AD.OnBasicListener;

public class OCRSDK {
    private static final OCRSDK ourInstance = new OCRSDK();

    public static OCRSDK getInstance() {
        return ourInstance;
    }

    private TextRecognizer mRecognizer;

    private OCRSDK() {

    }

    public void ocr(Bitmap bitmap, OnBasicListener onBasicListener) {
        try {
            // The recognizer is built once with Chinese options and kept in the singleton, so
            // later calls skip client creation.
            if (mRecognizer == null) {
                mRecognizer = TextRecognition.getClient(
                        new ChineseTextRecognizerOptions.Builder().build());
            }
            // A rotation of 0 means the bitmap is read as already upright.
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            mRecognizer.process(image)
                    .addOnSuccessListener(new OnSuccessListener<Text>() {
                        @Override
                        public void onSuccess(Text text) {
                            String value = text.getText();
                            // A success passes true and the whole recognized text, which may be
                            // empty. A null listener is skipped.
                            if (onBasicListener != null) onBasicListener.result(true, value);
                        }
                    })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    if (onBasicListener != null) onBasicListener.result(false, e.getMessage());
                                }
                            });
        } catch (Exception e) {
            // This catches only exceptions thrown before the task starts, such as a failure
            // creating the image. The message passed on may be null.
            if (onBasicListener != null) onBasicListener.result(false, e.getMessage());
        }
    }
}
