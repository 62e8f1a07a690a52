package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_favorite, the gen-A favourites tab, built by FavoriteFragment. The
 * root comes twice, as root and as its own named view; the empty picture is taken for argument
 * order alone.
 */
public final class FragmentTranslateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView favoriteList;

    public FragmentTranslateBinding(ConstraintLayout root, ConstraintLayout layout, RecyclerView favoriteList,
            ImageView tvNoFavorite) {
        this.root = root;
        this.favoriteList = favoriteList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
