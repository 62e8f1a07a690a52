/*
 * Runs Hilt injection for a TranslateActivity the first time its context becomes available. The
 * injected flag on the base makes later callbacks return early; otherwise the base's generated
 * component is cast and asked to inject the activity.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity;

public class TranslateActivityContextListener implements OnContextAvailableListener {
    public final HiltTranslateActivityBase activity;

    public TranslateActivityContextListener(HiltTranslateActivityBase activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        HiltTranslateActivityBase baseActivity = this.activity;
        if (baseActivity.injected) {
            return;
        }
        // Set before the inject call, so a repeated callback stops at the check above.
        baseActivity.injected = true;
        ((TranslateActivityInjector) baseActivity.generatedComponent()).inject((TranslateActivity) baseActivity);
    }
}
