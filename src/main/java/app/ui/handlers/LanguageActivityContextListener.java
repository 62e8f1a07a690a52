/*
 * Runs Hilt injection for a LanguageActivity the first time its context becomes available. It sets
 * the injected flag on BaseActivity so that later callbacks skip injection, then casts the
 * component and the activity to inject.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.branetor.apps.translate.all.language.translator.ui.activity.LanguageActivity;

public class LanguageActivityContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public LanguageActivityContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        if (baseActivity.injected) {
            return;
        }
        // Set before inject is called, so a repeated callback returns at the check above.
        baseActivity.injected = true;
        ((LanguageActivityInjector) baseActivity.generatedComponent()).inject((LanguageActivity) baseActivity);
    }
}
