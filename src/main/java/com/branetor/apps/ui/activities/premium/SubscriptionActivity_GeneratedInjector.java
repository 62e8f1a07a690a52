package com.branetor.apps.ui.activities.premium;

/**
 * Injects SubscriptionActivity's members from the activity component.
 */
public interface SubscriptionActivity_GeneratedInjector {
    /**
     * Fills the activity's injected fields, which must not be read before this runs.
     */
    void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
