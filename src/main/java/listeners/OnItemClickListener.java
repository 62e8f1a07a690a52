package listeners;

import android.view.View;

/** Told which row of the app-language list was tapped, with the tapped view (CountryLanguageAdapter). */
public interface OnItemClickListener {
    /**
     * As a single-method Java interface, Kotlin callers can pass a lambda for it.
     */
    void onItemClick(View view, int position);
}
