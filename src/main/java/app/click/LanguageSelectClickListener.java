/*
 * Debounced handler for a country row that reports the captured position and that country's code
 * to CountryAdapter2's listener, then finishes the hosting Activity.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import app.language.DebouncedClickListener;

import listener.CountryClickListener;

public final class LanguageSelectClickListener extends DebouncedClickListener {
    public final CountryAdapter2 model;
    public final int position;

    public LanguageSelectClickListener(CountryAdapter2 model, int position) {
        this.model = model;
        this.position = position;
    }

    @Override
    public void onSafeClick(View view) {
        CountryAdapter2 model = this.model;
        CountryClickListener listener = model.listener;
        int position = this.position;
        // The listener is called before finish(), and the cast below requires model.context to be
        // an Activity.
        listener.onCountryClick(position, model.countries.get(position).code);
        ((Activity) this.model.context).finish();
    }
}
