package app.language2;

public interface ExtraFragmentInjector {
    /**
     * Called once per fragment by HiltExtraFragmentBase.injectFragment through d().
     */
    void injectExtraFragment(HomeFragment homeFragment);
}
