package com.branetor.apps.translate.all.language.translator.old.ui.activities;

/** Hilt's injector of the old build's TranslateActivity (its prefUtils), implemented by the activity component. */
public interface TranslateActivity_GeneratedInjector {
    /**
     * The activity component implements this; it fills the given activity's injected fields.
     */
    void injectTranslateActivity(TranslateActivity translateActivity);
}
