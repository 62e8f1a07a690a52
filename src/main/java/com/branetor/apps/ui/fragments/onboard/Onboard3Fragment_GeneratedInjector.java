package com.branetor.apps.ui.fragments.onboard;

/**
 * Injects Onboard3Fragment's members from the fragment component.
 */
public interface Onboard3Fragment_GeneratedInjector {
    /**
     * The component fills this fragment's injected members; call it before they are read.
     */
    void injectOnboard3Fragment(Onboard3Fragment onboard3Fragment);
}
