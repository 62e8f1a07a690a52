// Stand-in for ML Kit's Latin-script recogniser options (com.google.mlkit:text-recognition).
package com.google.mlkit.vision.text.latin;

/**
 * Has no Builder, unlike ML Kit's class.
 */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
