package conversation

/** The component the old build's conversation tab is injected from (the fragment component). */
interface ConversationFragmentInjector
