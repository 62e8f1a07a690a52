/*
 * Handles a delete-button click on a history row by marking a conversation item selected and
 * reporting it to the holder's callback with "DELETE_CARD". Which item is reported depends on
 * whether MainActivity says ads are showing.
 */
package app.click;

import android.util.Log;
import android.view.View;

import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function3;
import translation.ConversationItem;
import kotlin.jvm.internal.Intrinsics;

// Click Listener for the delete button
public final class DeleteClickListener implements View.OnClickListener {
    public final int position;
    public final List historyList;
    public final HistoryViewHolder2 holder;
    public final ConversationItem history;

    public DeleteClickListener(int position, List historyList, HistoryViewHolder2 holder, ConversationItem history) {
        this.position = position;
        this.historyList = historyList;
        this.holder = holder;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        List historyList = this.historyList;
        HistoryViewHolder2 holder = this.holder;
        ConversationItem history = this.history;
        Intrinsics.checkNotNullParameter(historyList, "$historyList");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(history, "$history");
        Log.i("test123", "Delete Button is clicked " + position);
        // While ads are showing, a click at position 0 marks and reports the first list element
        // instead of the captured item; otherwise the captured item is used. In both cases
        // isSelected is set before the callback, so a rebind shows the selection overlay.
        if (MainActivity.adsShowing && position == 0) {
            ((ConversationItem) historyList.get(0)).isSelected = true;
            ((Function3) holder.callback).invoke(position, historyList.get(0), "DELETE_CARD");
            return;
        }
        history.isSelected = true;
        holder.callback.invoke(position, history, "DELETE_CARD");
    }
}
