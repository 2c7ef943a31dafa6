/*
 * Stand-in for ML Kit (com.google.mlkit), which is not served: Chinese-script recognition, which
 * also reads Latin script (tesseract's chi_sim and eng).
 */
package com.google.mlkit.vision.text.chinese;

public class ChineseTextRecognizerOptions {

    public String getLanguages() {
        return "chi_sim+eng";
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
