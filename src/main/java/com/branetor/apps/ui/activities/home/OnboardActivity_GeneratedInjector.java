package com.branetor.apps.ui.activities.home;

/**
 * Injects OnboardActivity's members from the activity component.
 */
public interface OnboardActivity_GeneratedInjector {
    /**
     * The Hilt base calls this at most once per activity instance.
     */
    void injectOnboardActivity(OnboardActivity onboardActivity);
}
