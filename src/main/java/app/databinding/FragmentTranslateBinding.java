package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_favorite, the gen-A favourites tab, built by FavoriteFragment. The
 * root comes twice, as root and as its own named view.
 */
public final class FragmentTranslateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView favoriteList;
    /** The list and the empty picture, as the favourites observer (MultiCallback) shows them. */
    public final RecyclerView recyclerView;
    public final ImageView emptyImage;

    public FragmentTranslateBinding(ConstraintLayout root, ConstraintLayout layout, RecyclerView favoriteList,
            ImageView tvNoFavorite) {
        this.root = root;
        this.favoriteList = favoriteList;
        // favoriteList and recyclerView hold the same view, so a change made through either name
        // shows on the other.
        this.recyclerView = favoriteList;
        // emptyImage is the view passed in as tvNoFavorite.
        this.emptyImage = tvNoFavorite;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
