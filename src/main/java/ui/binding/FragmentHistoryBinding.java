/*
 * Holds the history tab's views, looked up by id on the layout that inflate produces. getRoot
 * hands back that root as a ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branetor.apps.translate.all.language.translator.R;

/**
 * View binding of layout/fragment_history, gen-A HistoryFragment's tab: the saved translations, the
 * picture shown when there are none, and the delete-all button.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvHistory;
    public final ImageView ivNoHistory;
    public final ImageView ivDeleteAll;

    /**
     * Lookups go through findViewById, so a view missing from the layout leaves its field null
     * instead of failing here.
     */
    private FragmentHistoryBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.rvHistory = root.findViewById(R.id.rvHistory);
        this.ivNoHistory = root.findViewById(R.id.ivNoHistory);
        this.ivDeleteAll = root.findViewById(R.id.ivDeleteAll);
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, the inflater returns parent, which then becomes the root passed here.
        return new FragmentHistoryBinding(inflater.inflate(R.layout.fragment_history, parent, attach));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
