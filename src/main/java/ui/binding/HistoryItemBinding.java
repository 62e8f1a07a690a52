/*
 * Wraps one saved-translation row for either layout. Both constructors end in the same field
 * assignments, because the shorter one forwards to the longer with the two extra buttons absent.
 * The adapters therefore read one set of fields, and getRoot returns the card for both row kinds.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of two gen-A row layouts under one name: layout/favorite_item (built by
 * HistoryAdapter) and layout/history_item_view (built by HistoryAdapter2), which adds the share
 * and delete buttons; on a favourite row those two stay null.
 */
public final class HistoryItemBinding implements ViewBinding {
    public final CardView root;
    public final ImageButton imgCopy;
    /**
     * This field and imgShareTranslation are null when the row was built with the eight-argument
     * constructor, so test them before setting listeners.
     */
    public final ImageButton imgDelete;
    public final ImageButton imgShareTranslation;
    public final ImageView ivFavorite;
    public final RelativeLayout laSelectedOverlay;
    public final TextView tvInputLang;
    public final TextView tvInputText;
    public final TextView tvOutputLang;
    public final TextView tvOutputText;

    /** favorite_item. */
    public HistoryItemBinding(CardView root, ImageButton imgCopy, ImageView ivFavorite,
            RelativeLayout laSelectedOverlay, TextView tvInputLang, TextView tvInputText, TextView tvOutputLang,
            TextView tvOutputText) {
        // The two nulls fill the imgDelete and imgShareTranslation slots, and the other arguments
        // keep their order.
        this(root, imgCopy, null, null, ivFavorite, laSelectedOverlay, tvInputLang, tvInputText, tvOutputLang,
                tvOutputText);
    }

    /** history_item_view. */
    public HistoryItemBinding(CardView root, ImageButton imgCopy, ImageButton imgDelete,
            ImageButton imgShareTranslation, ImageView ivFavorite, RelativeLayout laSelectedOverlay,
            TextView tvInputLang, TextView tvInputText, TextView tvOutputLang, TextView tvOutputText) {
        // Nothing is checked here, so any null view the caller passes is stored as is.
        this.root = root;
        this.imgCopy = imgCopy;
        this.imgDelete = imgDelete;
        this.imgShareTranslation = imgShareTranslation;
        this.ivFavorite = ivFavorite;
        this.laSelectedOverlay = laSelectedOverlay;
        this.tvInputLang = tvInputLang;
        this.tvInputText = tvInputText;
        this.tvOutputLang = tvOutputLang;
        this.tvOutputText = tvOutputText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
