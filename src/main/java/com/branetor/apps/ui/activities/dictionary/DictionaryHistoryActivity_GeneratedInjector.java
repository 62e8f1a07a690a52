package com.branetor.apps.ui.activities.dictionary;

/**
 * Injects DictionaryHistoryActivity's members from the activity component.
 */
public interface DictionaryHistoryActivity_GeneratedInjector {
    /**
     * The Hilt base calls this at most once per activity instance.
     */
    void injectDictionaryHistoryActivity(DictionaryHistoryActivity dictionaryHistoryActivity);
}
