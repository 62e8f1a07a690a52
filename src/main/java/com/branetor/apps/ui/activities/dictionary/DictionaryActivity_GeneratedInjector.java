package com.branetor.apps.ui.activities.dictionary;

/**
 * Injects DictionaryActivity's members from the activity component.
 */
public interface DictionaryActivity_GeneratedInjector {
    /**
     * The Hilt base calls this at most once per activity instance.
     */
    void injectDictionaryActivity(DictionaryActivity dictionaryActivity);
}
