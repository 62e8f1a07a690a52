package com.branetor.apps.ui.activities.home;

/**
 * Injects MainActivity's members from the activity component.
 */
public interface MainActivity_GeneratedInjector {
    /**
     * The Hilt base calls this at most once per activity instance.
     */
    void injectMainActivity(MainActivity mainActivity);
}
