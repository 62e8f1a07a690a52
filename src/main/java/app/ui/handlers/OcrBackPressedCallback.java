package app.ui.handlers;

import android.view.View;

import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity;

import app.language.DebouncedClickListener;

/**
 * A click on the attached view performs the activity's back press.
 */
public final class OcrBackPressedCallback extends DebouncedClickListener {
    public final OcrActivity activity;

    public OcrBackPressedCallback(OcrActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // app.language.DebouncedClickListener
    public void onSafeClick(View view) {
        this.activity.onBackPressed();
    }
}
