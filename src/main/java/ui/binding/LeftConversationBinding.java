package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout/item_conversation_left, a left conversation bubble, built by
 * ConversationAdapter. The root comes twice, as root and as its own named view; the item views and
 * the separator are taken for argument order alone.
 */
public final class LeftConversationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ShapeableImageView secondaryImageView;
    public final ImageView menuIcon;
    public final ImageView speechIcon;
    public final TextView convertedLanguageText;
    /** The translation again, by the name the bubble's menu (MenuItemListener) reads it. */
    public final TextView tvLeftItemConvertedLanguage;
    public final TextView topLanguageText;
    public final TextView timeText;

    /**
     * layout is the root again under its own id. It, both item views and the separator are
     * dropped.
     */
    public LeftConversationBinding(ConstraintLayout root, ConstraintLayout layout, View itemViewBottom,
            View itemViewTop, ImageView imageView, ShapeableImageView secondaryImageView, ImageView menuIcon,
            ImageView speechIcon, View separator, TextView convertedLanguageText, TextView topLanguageText,
            TextView timeText) {
        this.root = root;
        this.imageView = imageView;
        this.secondaryImageView = secondaryImageView;
        this.menuIcon = menuIcon;
        this.speechIcon = speechIcon;
        this.convertedLanguageText = convertedLanguageText;
        // Both fields point to the same TextView, so text set through either shows in both.
        this.tvLeftItemConvertedLanguage = convertedLanguageText;
        this.topLanguageText = topLanguageText;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
