package com.branetor.apps.ui.fragments.home;

/**
 * Injects MoreFragment's members from the fragment component.
 */
public interface MoreFragment_GeneratedInjector {
    /**
     * The component fills this fragment's injected members; call it before they are read.
     */
    void injectMoreFragment(MoreFragment moreFragment);
}
