/*
 * Forwards a copy-button click to the row holder's callback with the captured position, the
 * conversation item and the action "COPY_TEXT"; whoever receives the callback performs the copy.
 */
package app.click;

import android.view.View;

import translation.ConversationItem;
import kotlin.jvm.internal.Intrinsics;

// Click Listener for the copy button
public final class CopyClickListener implements View.OnClickListener {
    public final HistoryViewHolder2 holder;
    public final int position;
    public final ConversationItem history;

    public CopyClickListener(HistoryViewHolder2 holder, int position, ConversationItem history) {
        this.holder = holder;
        this.position = position;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        HistoryViewHolder2 holder = this.holder;
        int position = this.position;
        ConversationItem history = this.history;
        // A null holder or item throws here, before the callback is reached.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(history, "$history");
        holder.callback.invoke(position, history, "COPY_TEXT");
    }
}
