/*
 * Callback with a success flag and text, used for OCR results.
 */
package com.zenmeza.ycregextool.AD;

public interface OnBasicListener {
    void result(boolean isSuccess, String data);
}
