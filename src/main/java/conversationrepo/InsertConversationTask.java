/*
 * Wraps saving one conversation turn as a Java coroutine block, so a launched coroutine can run
 * TranslationRepository.insert with its own continuation.
 */
package conversationrepo;

import conversation.Conversation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import repository.TranslationRepository;

/** The old build's conversation save, as a coroutine: one turn into the conversation table. */
public final class InsertConversationTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TranslationRepository repository;
    private final Conversation conversation;

    public InsertConversationTask(TranslationRepository repository, Conversation conversation, Continuation<?> continuation) {
        this.repository = repository;
        this.conversation = conversation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The coroutine's continuation goes straight to insert, and whatever insert returns, a
        // result or a suspension marker, becomes this block's return value.
        return repository.insert(conversation, (Continuation) continuation);
    }
}
