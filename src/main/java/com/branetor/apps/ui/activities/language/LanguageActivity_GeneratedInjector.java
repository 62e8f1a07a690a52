package com.branetor.apps.ui.activities.language;

/**
 * Injects LanguageActivity's members from the activity component.
 */
public interface LanguageActivity_GeneratedInjector {
    /**
     * Fills the activity's injected fields, which must not be read before this runs.
     */
    void injectLanguageActivity(LanguageActivity languageActivity);
}
