package com.branetor.apps.ui.fragments.home;

/**
 * Injects InterpreterFragment's members from the fragment component.
 */
public interface InterpreterFragment_GeneratedInjector {
    /**
     * The component fills this fragment's injected members; call it before they are read.
     */
    void injectInterpreterFragment(InterpreterFragment interpreterFragment);
}
