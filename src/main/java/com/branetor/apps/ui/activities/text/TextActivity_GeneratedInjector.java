package com.branetor.apps.ui.activities.text;

/**
 * Injects TextActivity's members from the activity component.
 */
public interface TextActivity_GeneratedInjector {
    /**
     * Fills the activity's injected fields, which must not be read before this runs.
     */
    void injectTextActivity(TextActivity textActivity);
}
