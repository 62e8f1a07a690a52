package app.language2;

public interface BaseFragmentInjector {
    /**
     * Called once per fragment by HiltTertiaryFragmentBase.injectFragment through d().
     */
    void injectTertiaryFragment(ActivityResultHandler activityResultHandler);
}
