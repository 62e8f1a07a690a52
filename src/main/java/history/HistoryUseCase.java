/*
 * Wraps one save of a translation into the history table as a coroutine body that Java code can
 * hand to a coroutine builder; the repository and item are fixed when the object is built.
 */
package history;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import translation.ConversationItem;

/**
 * The coroutine HomeFragment launches once a translation arrives: it saves the translation to the
 * history.
 */
public final class HistoryUseCase implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HistoryRepository repository;
    public final ConversationItem item;

    public HistoryUseCase(HistoryRepository repository, ConversationItem item, Continuation<?> completion) {
        this.repository = repository;
        this.item = item;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Calling the suspend insert from Java passes this continuation along, so the result is
        // either the insert's value or the coroutine-suspended marker, which the builder resolves.
        return repository.insert(item, continuation);
    }
}
