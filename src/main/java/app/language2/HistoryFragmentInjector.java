/*
 * Injection entry that the fragment component provides for HistoryFragment.
 */
package app.language2;

public interface HistoryFragmentInjector {
    void injectHistoryFragment(HistoryFragment fragment);
}
