/*
 * One click handler shared by three callers, where mode decides how owner and data are cast and
 * used. Mode 0 opens R.menu.popup_menu, with icons forced on, anchored to the tapped view of a
 * ConversationAdapter row, and routes the chosen item to MenuItemListener. Mode 1 passes a
 * ConversationItem to a HistoryViewHolder callback tagged "FAVORITE", then flips its isFavorite
 * flag. Any other mode, such as the 2 used by LanguageAdapter, forwards a
 * LanguagePreferenceViewHolder's position to its adapter's listener. Each caller must pair mode
 * with matching owner and data types, or the casts throw ClassCastException.
 */
package app.click;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.apps.translate.all.language.translator.R;

import kotlin.jvm.internal.Intrinsics;

import translation.ConversationItem;

public final class MenuClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for a conversation popup, 1 for a history favorite toggle,
     * and anything else for a language preference row.
     */
    public final int mode;
    public final Object owner;
    public final Object data;

    public MenuClickListener2(Object owner, Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ConversationAdapter adapter = (ConversationAdapter) this.owner;
                ConversationAdapter.LeftViewHolder holder = (ConversationAdapter.LeftViewHolder) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                MenuBuilder menuBuilder = new MenuBuilder(adapter.context);
                new MenuInflater(adapter.context).inflate(R.menu.popup_menu, menuBuilder);
                MenuPopupHelper popupHelper = new MenuPopupHelper(adapter.context, menuBuilder, view);
                popupHelper.setForceShowIcon(true);
                menuBuilder.setCallback(new MenuItemListener(holder, adapter));
                popupHelper.show();
                break;
            }
            case 1: {
                HistoryViewHolder historyHolder = (HistoryViewHolder) this.owner;
                ConversationItem history = (ConversationItem) this.data;
                Intrinsics.checkNotNullParameter(historyHolder, "this$0");
                Intrinsics.checkNotNullParameter(history, "$history");
                // The callback runs before the flip, so it sees the value from before the tap; for
                // example, an item with isFavorite false is reported as false and becomes true
                // afterwards.
                historyHolder.callback.invoke(history, "FAVORITE");
                history.isFavorite ^= true;
                break;
            }
            default: {
                LanguageAdapter adapter = (LanguageAdapter) this.owner;
                RecyclerView.ViewHolder holder = (LanguageAdapter.LanguagePreferenceViewHolder) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Exceptions from the listener, or from a missing listener, are caught and
                // ignored.
                try {
                    adapter.listener.onLanguageClick(holder.getAdapterPosition());
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
