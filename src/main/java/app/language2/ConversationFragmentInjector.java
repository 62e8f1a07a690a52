/*
 * Injection entry that the fragment component provides for ConversationFragment.
 */
package app.language2;

public interface ConversationFragmentInjector {
    void injectConversationFragment(ConversationFragment conversation);
}
