package com.branetor.apps.ui.activities.interpreter;

/**
 * Injects InterpreterHistoryActivity's members from the activity component.
 */
public interface InterpreterHistoryActivity_GeneratedInjector {
    /**
     * The Hilt base calls this at most once per activity instance.
     */
    void injectInterpreterHistoryActivity(InterpreterHistoryActivity mainActivity);
}
