/*
 * Holds one history row's bound views, its context and the result callback; HistoryAdapter writes
 * texts and listeners into binding, and ActionClickListener invokes callback with the row's item
 * and the "SELECTED" tag.
 */
package app.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import translation.ConversationItem;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.HistoryItemBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Matches the history row type 0 in HistoryAdapter.
     */
    public static final int viewType = 0;
    public final HistoryItemBinding binding;
    public final Function2<ConversationItem, String, Unit> callback;
    public final Context context;

    public HistoryViewHolder(Context context, HistoryItemBinding binding, Function2<? super ConversationItem, ? super String, Unit> resultCallback) {
        super(binding.root);
        // Only the callback is null-checked; context and binding are stored as given.
        Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");
        this.context = context;
        this.binding = binding;
        this.callback = (Function2<ConversationItem, String, Unit>) resultCallback;
    }
}
