/*
 * Holds one history row's view binding together with the context and the action callback that the
 * row's click listeners use; VIEW_TYPE_HISTORY is the type HistoryAdapter2 returns for every row
 * that is not the ad.
 */
package app.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.HistoryItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import translation.ConversationItem;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewHolder2 extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_HISTORY = 0;
    public final Function3<Integer, ConversationItem, String, Unit> callback;
    public final Context context;
    /**
     * Elapsed-realtime of the last accepted share, starting at 0; ShareClickListener reads and
     * updates it to drop shares made within 1500 ms.
     */
    public long lastShareTime;
    public final HistoryItemBinding binding;

    public HistoryViewHolder2(Context context, HistoryItemBinding binding, Function3<? super Integer, ? super ConversationItem, ? super String, Unit> callback) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(callback, "resultCallback");
        this.context = context;
        this.binding = binding;
        this.callback = (Function3<Integer, ConversationItem, String, Unit>) callback;
    }
}
