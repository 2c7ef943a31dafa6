/*
 * Stand-in for ML Kit (com.google.mlkit), which is not served: recognised text.
 */
package com.google.mlkit.vision.text;

public class Text {

    private final String mText;

    public Text(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
