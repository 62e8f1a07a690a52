package views;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_language_change, a row of CountryLanguageAdapter: first is the root,
 * second the selector icon, third the language name.
 */
public final class ViewTriple implements ViewBinding {
    public final ConstraintLayout first;
    public final ImageView second;
    public final TextView third;

    /**
     * Fields keep constructor order: root, selector icon, language name. getRoot returns first, so
     * first must be the row's root view.
     */
    public ViewTriple(ConstraintLayout first, ImageView second, TextView third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public ConstraintLayout getRoot() {
        return first;
    }
}
