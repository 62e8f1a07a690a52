/*
 * Handles spinner selections for SplashFragment by making the chosen language the only selected
 * entry and saving its index. When the chosen item is not already flagged, it records the index on
 * the fragment and in AppState, then walks every language, clearing the flag and hiding the
 * visible row marker for all the others. The index is written to the "AppLanguage" preference on
 * every callback.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.apps.translate.all.language.translator.R;

import java.util.Iterator;

import ui.binding.LanguageBaseBinding;

import app.model.Language;

import app.language.AppState;

import kotlin.collections.CollectionsKt;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SplashFragment owner;

    public LanguageSpinnerListener(SplashFragment splashFragment) {
        this.owner = splashFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes owner.languages directly, so the spinner adapter must hold the same
        // items in the same order.
        Language language = owner.languages.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(language, "tempCountryList[position]");
        if (!owner.languages.get(position).isSelected) {
            owner.selectedIndex = position;
            owner.languages.get(position).isSelected = true;
            AppState appState = AppState.instance;
            AppState.selectedLanguage = owner.selectedIndex;
            Iterator<Language> iterator = owner.languages.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index becomes negative only after int overflow, which
                // CollectionsKt.throwIndexOverflow reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (index != position) {
                    LanguageBaseBinding languageBaseBinding = owner.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(languageBaseBinding);
                    // Rows scrolled out of view have no view holder, so only visible rows get
                    // their marker hidden; the isSelected flag below is cleared for every other
                    // row either way.
                    RecyclerView.ViewHolder viewHolder = languageBaseBinding.languageRecycler.findViewHolderForAdapterPosition(index);
                    View itemView = viewHolder != null ? viewHolder.itemView : null;
                    View marker = itemView != null ? itemView.findViewById(R.id.ivLanguageSelectors) : null;
                    if (marker != null) {
                        // Hides the selection marker.
                        marker.setVisibility(View.GONE);
                    }
                    owner.languages.get(index).isSelected = false;
                }
                index = nextIndex;
            }
        }
        // When the item was already flagged, the stored value is whatever selectedIndex last held,
        // which starts at 0.
        owner.helper.getPreferencesHolder().prefs.edit().putInt("AppLanguage", owner.selectedIndex).apply();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
