/*
 * Click listener whose onSafeClick, called by the DebouncedClickListener base, runs the activity's
 * back handling through onBackPressed.
 */
package app.ui.handlers;

import android.view.View;

import android.app.Activity;

import app.language.DebouncedClickListener;

public final class OcrBackPressedCallback extends DebouncedClickListener {
    public final Activity activity;

    public OcrBackPressedCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override // app.language.DebouncedClickListener
    public void onSafeClick(View view) {
        this.activity.onBackPressed();
    }
}
