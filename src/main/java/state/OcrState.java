package state;

/**
 * What the last OCR run recognised, kept past the screen (the OCR screen prints it on back).
 */
public final class OcrState {
    /**
     * Starts empty rather than null, and being static it outlives the screen.
     */
    public static String outputData = "";

    private OcrState() {
    }
}
