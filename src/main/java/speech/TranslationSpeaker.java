package speech;

/**
 * Reads a conversation bubble's translation out in its language (gen A's ConversationFragment, for
 * ConversationAdapter's speak icons: the right bubble's through speak, the left one's through
 * onItemAction).
 */
public interface TranslationSpeaker {
    /**
     * Both take the text to read and the language to read it in.
     */
    void speak(String text, String language);

    void onItemAction(String text, String language);
}
