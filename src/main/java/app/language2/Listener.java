package app.language2;

public interface Listener {
    /**
     * Called with the conversation fragment it acts on.
     */
    void onEvent(ConversationFragment conversation);
}
