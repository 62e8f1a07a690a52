package com.branetor.apps.ui.activities.voice;

/**
 * Injects HistoryActivity's members from the activity component.
 */
public interface HistoryActivity_GeneratedInjector {
    /**
     * Fills the activity's injected fields, which must not be read before this runs.
     */
    void injectHistoryActivity(HistoryActivity historyActivity);
}
