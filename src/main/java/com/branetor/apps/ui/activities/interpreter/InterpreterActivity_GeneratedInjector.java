package com.branetor.apps.ui.activities.interpreter;

/**
 * Injects InterpreterActivity's members from the activity component.
 */
public interface InterpreterActivity_GeneratedInjector {
    /**
     * The Hilt base calls this at most once per activity instance.
     */
    void injectInterpreterActivity(InterpreterActivity mainActivity);
}
