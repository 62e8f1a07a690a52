/*
 * Handles clicks on history rows for two holder kinds: the constructor chosen sets a type tag, 0
 * for HistoryViewHolder and 1 for HistoryViewHolder2, and onClick branches on that tag and casts
 * the untyped holder to match. Type 0 updates the item's selection flag and reports "SELECTED"
 * through the holder's callback. Type 1 reports "FAVORITE" first, then flips the favorite flag and
 * swaps the star drawable on the holder's binding.
 */
package app.click;

import android.util.Log;
import android.view.View;

import com.branetor.apps.translate.all.language.translator.R;

import androidx.core.content.ContextCompat;
import translation.ConversationItem;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final ConversationItem history;
    /**
     * Stored as Object because it holds one of two holder classes; onClick casts it according to
     * type, so type and holder class must always match as the constructors set them.
     */
    public final Object holder;
    public final int position;
    public final int type;

    public ActionClickListener(ConversationItem history, int position, HistoryViewHolder holder) {
        this.type = 0;
        this.history = history;
        this.position = position;
        this.holder = holder;
    }

    public ActionClickListener(HistoryViewHolder2 holder, int position, ConversationItem history) {
        this.type = 1;
        this.holder = holder;
        this.position = position;
        this.history = history;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ConversationItem history = this.history;
                int position = this.position;
                HistoryViewHolder viewHolder = (HistoryViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(history, "$history");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // A selected item is always deselected; an unselected one is selected only when
                // position is 1. Example: position 0 and isSelected false leaves the flag false,
                // yet the callback below still fires.
                if (history.isSelected) {
                    history.isSelected = false;
                } else if (!history.isSelected && position == 1) {
                    history.isSelected = true;
                }
                // Invoked on every click, whether or not the flag changed, so the receiver must
                // read isSelected rather than assume a toggle.
                viewHolder.callback.invoke(history, "SELECTED");
                return;
            default:
                HistoryViewHolder2 favoriteHolder = (HistoryViewHolder2) this.holder;
                int position2 = this.position;
                ConversationItem history2 = this.history;
                int viewType = HistoryViewHolder2.VIEW_TYPE_HISTORY;
                Intrinsics.checkNotNullParameter(favoriteHolder, "this$0");
                Intrinsics.checkNotNullParameter(history2, "$history");
                // The callback runs before the flip, so it sees the item with its old isFavorite
                // value.
                favoriteHolder.callback.invoke(position2, history2, "FAVORITE");
                history2.isFavorite = !history2.isFavorite;
                // After the flip, false shows the outline icon and true the filled one, so the
                // icon always matches the new state.
                if (!history2.isFavorite) {
                    Log.i("test1234", "un favorite");
                    favoriteHolder.binding.ivFavorite.setImageDrawable(ContextCompat.getDrawable(favoriteHolder.context, R.drawable.icon_favorite_blue));
                } else {
                    Log.i("test1234", "favorite");
                    favoriteHolder.binding.ivFavorite.setImageDrawable(ContextCompat.getDrawable(favoriteHolder.context, R.drawable.icon_favorite_blue_filled));
                }
        }
    }
}
