/*
 * Stand-in for ML Kit (com.google.mlkit), which is not served: makes a recognizer for the
 * options' languages.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

public class TextRecognition {

    public static TextRecognizer getClient(ChineseTextRecognizerOptions options) {
        return new TextRecognizer(options.getLanguages());
    }
}
