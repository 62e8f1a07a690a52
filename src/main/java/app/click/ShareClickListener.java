package app.click;

import android.os.SystemClock;
import android.view.View;

import translation.ConversationItem;
import kotlin.jvm.internal.Intrinsics;

// Click Listener for the share button
public final class ShareClickListener implements View.OnClickListener {
    public final HistoryViewHolder2 holder;
    public final int position;
    public final ConversationItem history;

    public ShareClickListener(HistoryViewHolder2 holder, int position, ConversationItem history) {
        this.holder = holder;
        this.position = position;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        HistoryViewHolder2 holder = this.holder;
        int position = this.position;
        ConversationItem history = this.history;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(history, "$history");

        // Ignores taps that come within 1500 ms of the last share accepted on this holder, so a
        // double tap shares only once. The timer is elapsedRealtime, so changes to the wall clock
        // have no effect.
        if (SystemClock.elapsedRealtime() - holder.lastShareTime >= 1500L) { // Check if enough time has passed since the last share
            holder.lastShareTime = SystemClock.elapsedRealtime(); // Update the lastShareTime to the current time
            holder.callback.invoke(position, history, "SHARE_TEXT");
        }
    }
}
