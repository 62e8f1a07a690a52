package com.branetor.apps.ui.fragments.home;

/**
 * Injects TranslatorFragment's members from the fragment component.
 */
public interface TranslatorFragment_GeneratedInjector {
    /**
     * The component fills this fragment's injected members; call it before they are read.
     */
    void injectTranslatorFragment(TranslatorFragment translatorFragment);
}
