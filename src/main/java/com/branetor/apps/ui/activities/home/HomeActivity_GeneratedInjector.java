package com.branetor.apps.ui.activities.home;

/**
 * Injects HomeActivity's members from the activity component.
 */
public interface HomeActivity_GeneratedInjector {
    /**
     * The Hilt base calls this at most once per activity instance.
     */
    void injectHomeActivity(HomeActivity homeActivity);
}
