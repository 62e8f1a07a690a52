package ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_language_change, gen-A ChangeLanguageFragment's screen, built by
 * the fragment; the toolbar is taken for argument order alone.
 */
public final class ChangeLanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerLanguageChange;
    public final TextView tvTitleChangeLanguage;

    /**
     * Only the root, list and title are kept. toolbar2 is dropped, so the toolbar cannot be
     * reached through this binding.
     */
    public ChangeLanguageBinding(ConstraintLayout rootView, RecyclerView recyclerLanguageChange, Toolbar toolbar2,
            TextView tvTitleChangeLanguage) {
        this.rootView = rootView;
        this.recyclerLanguageChange = recyclerLanguageChange;
        this.tvTitleChangeLanguage = tvTitleChangeLanguage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
