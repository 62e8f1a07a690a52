package com.branetor.apps.ui.activities.conversation;

/**
 * Injects ConversationActivity's members from the activity component.
 */
public interface ConversationActivity_GeneratedInjector {
    /**
     * The Hilt base calls this at most once per activity instance.
     */
    void injectConversationActivity(ConversationActivity mainActivity);
}
