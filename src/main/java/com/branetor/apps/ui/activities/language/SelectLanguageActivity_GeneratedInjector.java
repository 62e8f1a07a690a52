package com.branetor.apps.ui.activities.language;

/**
 * Injects SelectLanguageActivity's members from the activity component.
 */
public interface SelectLanguageActivity_GeneratedInjector {
    /**
     * Fills the activity's injected fields, which must not be read before this runs.
     */
    void injectSelectLanguageActivity(SelectLanguageActivity selectLanguageActivity);
}
