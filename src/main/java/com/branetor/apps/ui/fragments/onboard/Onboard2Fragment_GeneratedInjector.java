package com.branetor.apps.ui.fragments.onboard;

/**
 * Injects Onboard2Fragment's members from the fragment component.
 */
public interface Onboard2Fragment_GeneratedInjector {
    /**
     * The component fills this fragment's injected members; call it before they are read.
     */
    void injectOnboard2Fragment(Onboard2Fragment onboard2Fragment);
}
