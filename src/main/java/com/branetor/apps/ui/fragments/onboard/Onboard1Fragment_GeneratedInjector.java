package com.branetor.apps.ui.fragments.onboard;

/**
 * Injects Onboard1Fragment's members from the fragment component.
 */
public interface Onboard1Fragment_GeneratedInjector {
    /**
     * The component fills this fragment's injected members; call it before they are read.
     */
    void injectOnboard1Fragment(Onboard1Fragment onboard1Fragment);
}
