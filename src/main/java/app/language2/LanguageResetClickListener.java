/*
 * Runs when a dialog button is pressed and puts the language list back to the saved choice. It
 * closes the dialog, copies the saved position from the fragment's preferences into
 * AppState.instance.selectedLanguage, clears the selection flag and selector icon of every adapter
 * item, then marks the saved position as selected. Icons change only for rows that currently have
 * a view holder; other rows only have their isSelected flag changed.
 */
package app.language2;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.fragments.ChangeLanguageFragment;

import app.click.CountryLanguageAdapter;
import app.language.AppState;

// Restores the saved language selection in the list.
public final class LanguageResetClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the adapter, the RecyclerView and the preferences. The adapter and the RecyclerView
     * must be initialised before a click, or the listener throws part way through.
     */
    public final ChangeLanguageFragment fragment;

    public LanguageResetClickListener(ChangeLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChangeLanguageFragment self = this.fragment;
        int defaultIndex = ChangeLanguageFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
        dialog.dismiss();
        // The global selection is reset before the list is touched, so AppState already holds the
        // saved position while the rows are being updated.
        AppState.instance.selectedLanguage = self.getPrefs().getSelectedPosition();
        CountryLanguageAdapter adapter = self.adapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The index advances in step with the loop. The negative check guards against int overflow
        // on an extremely long item list.
        int index = 0;
        for (Object item : adapter.items) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RecyclerView recyclerView = self.languageRecyclerView;
            if (recyclerView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countryLanguageRecyclerView");
                throw null;
            }
            // Returns null for positions that have no holder at the moment, such as rows scrolled
            // off screen. Those rows skip the icon change but still lose their flag below.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
            if (holder != null) {
                View itemView = holder.itemView;
                if (itemView != null) {
                    View selector = itemView.findViewById(R.id.ivLanguageSelectors);
                    if (selector != null) {
                        selector.setBackgroundResource(R.drawable.ic_lang_not_selected);
                    }
                }
            }
            CountryLanguageAdapter adapter2 = self.adapter;
            if (adapter2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Clearing every flag first leaves only the saved position flagged after the final
            // step, even if several items were flagged before.
            adapter2.items.get(index).isSelected = false;
            index = nextIndex;
        }
        RecyclerView recyclerView2 = self.languageRecyclerView;
        if (recyclerView2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countryLanguageRecyclerView");
            throw null;
        }
        // The saved position is read from preferences separately for AppState, the icon and the
        // flag; these reads must agree for all three to match.
        RecyclerView.ViewHolder selectedHolder = recyclerView2.findViewHolderForAdapterPosition(self.getPrefs().getSelectedPosition());
        if (selectedHolder != null) {
            View itemView2 = selectedHolder.itemView;
            if (itemView2 != null) {
                View selector2 = itemView2.findViewById(R.id.ivLanguageSelectors);
                if (selector2 != null) {
                    selector2.setBackgroundResource(R.drawable.ic_lang_selected);
                }
            }
        }
        CountryLanguageAdapter adapter3 = self.adapter;
        if (adapter3 != null) {
            // Example: with items 0 to 4 and a saved position of 2, the loop clears all five flags
            // and only item 2 is set here.
            adapter3.items.get(self.getPrefs().getSelectedPosition()).isSelected = true;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
