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

/**
 * Keeps exactly one entry of owner.languages marked selected and stores the chosen index under
 * "AppLanguage".
 */
public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SplashFragment owner;

    public LanguageSpinnerListener(SplashFragment splashFragment) {
        this.owner = splashFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes owner.languages directly, so the spinner adapter must hold the same
        // items in the same order.
        Language language = owner.languages.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(language, "tempCountryList[position]");
        // Re-selecting an entry that is already selected skips this block but still writes
        // owner.selectedIndex below.
        if (!owner.languages.get(i).isSelected) {
            owner.selectedIndex = i;
            owner.languages.get(i).isSelected = true;
            AppState appState = AppState.instance;
            AppState.selectedLanguage = owner.selectedIndex;
            Iterator<Language> iterator = owner.languages.iterator();
            int i2 = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i3 = i2 + 1;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (i2 != i) {
                    LanguageBaseBinding languageBaseBinding = owner.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(languageBaseBinding);
                    // Only rows currently laid out have a view holder; other rows just get their
                    // flag cleared.
                    RecyclerView.ViewHolder viewHolderFindViewHolderForAdapterPosition = languageBaseBinding.languageRecycler.findViewHolderForAdapterPosition(i2);
                    View viewFindViewById = viewHolderFindViewHolderForAdapterPosition != null ? viewHolderFindViewHolderForAdapterPosition.itemView : null;
                    View viewFindViewById2 = viewFindViewById != null ? viewFindViewById.findViewById(R.id.ivLanguageSelectors) : null;
                    if (viewFindViewById2 != null) {
                        // Hides the selection marker.
                        viewFindViewById2.setVisibility(View.GONE);
                    }
                    owner.languages.get(i2).isSelected = false;
                }
                i2 = i3;
            }
        }
        // Runs on every selection callback, including re-selection of the same entry.
        owner.helper.getPreferencesHolder().prefs.edit().putInt("AppLanguage", owner.selectedIndex).apply();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
