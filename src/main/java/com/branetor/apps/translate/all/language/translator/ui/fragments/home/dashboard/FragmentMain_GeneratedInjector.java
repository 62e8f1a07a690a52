package com.branetor.apps.translate.all.language.translator.ui.fragments.home.dashboard;

/**
 * FragmentMain's injector, which the app's fragment component implements.
 */
public interface FragmentMain_GeneratedInjector {
    /**
     * Called once per fragment instance, from Hilt_FragmentMain.injectFragment.
     */
    void injectFragmentMain(FragmentMain fragmentMain);
}
