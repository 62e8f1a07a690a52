/*
 * Implemented by the component HiltFavoriteFragmentBase casts to; injects FavoriteFragment.
 */
package app.language2;

public interface FavoriteFragmentInjector {
    void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
