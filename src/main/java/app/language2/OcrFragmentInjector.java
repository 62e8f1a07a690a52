package app.language2;

/**
 * The fragment component implements this to set OcrFragment's injected fields.
 */
public interface OcrFragmentInjector {
    /**
     * Called once per fragment by HiltOcrFragmentBase.injectFragment through generatedComponent().
     */
    void injectOcrFragment(OcrFragment ocrFragment);
}
