package com.branetor.apps.ui.activities.premium;

/**
 * Injects PremiumActivity's members from the activity component.
 */
public interface PremiumActivity_GeneratedInjector {
    /**
     * Fills the activity's injected fields, which must not be read before this runs.
     */
    void injectPremiumActivity(PremiumActivity premiumActivity);
}
