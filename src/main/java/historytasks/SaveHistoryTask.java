/*
 * Wraps one insert into the history repository as a coroutine body that Java code can pass to a
 * coroutine builder, reaching the repository through the view model rather than holding it
 * directly.
 */
package historytasks;

import com.branetor.apps.translate.all.language.translator.old.helper.viewModel.HistoryViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import translation.ConversationItem;

/** The old build's history save, as a coroutine: one translation into the translate_data table. */
public final class SaveHistoryTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final HistoryViewModel viewModel;
    private final ConversationItem item;

    public SaveHistoryTask(HistoryViewModel viewModel, ConversationItem item, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The repository is read from the view model's field only when the coroutine runs, not at
        // construction, so that field must be set by then. The result is the suspend insert's
        // value or the coroutine-suspended marker.
        return viewModel.repository.insert(item, continuation);
    }
}
