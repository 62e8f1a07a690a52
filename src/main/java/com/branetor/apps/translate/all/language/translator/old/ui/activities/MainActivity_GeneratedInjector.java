package com.branetor.apps.translate.all.language.translator.old.ui.activities;

/** What the component injects into the old build's host. */
public interface MainActivity_GeneratedInjector {
    /**
     * Called once per activity instance, from Hilt_MainActivity.inject, with that activity.
     */
    void injectMainActivity(MainActivity mainActivity);
}
