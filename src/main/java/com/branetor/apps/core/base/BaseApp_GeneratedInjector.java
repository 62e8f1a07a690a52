package com.branetor.apps.core.base;

/**
 * Injects the application; BaseApp has no injected members.
 */
public interface BaseApp_GeneratedInjector {
    /**
     * Called once when the application is created, before any screen is injected.
     */
    void injectBaseApp(BaseApp baseApp);
}
