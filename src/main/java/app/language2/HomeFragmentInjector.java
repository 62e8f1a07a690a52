package app.language2;

/**
 * A single method, so casting the component to this interface is all a caller needs.
 */
public interface HomeFragmentInjector {
    /**
     * Called once per fragment by HiltHomeFragmentBase.injectFragment through generatedComponent().
     */
    void injectHomeFragment(HomeFragment homeFragment);
}
