/*
 * Injects an ActivityTranslatedText once its context is available. The base activity registers
 * this listener in its constructor. On the callback the listener checks and sets the base's
 * injected flag, gets the base's generated component and calls inject on it.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText;

public class ActivityTranslatedTextContextListener implements OnContextAvailableListener {
    public final HiltActivityTranslatedTextBase activity;

    public ActivityTranslatedTextContextListener(HiltActivityTranslatedTextBase activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        HiltActivityTranslatedTextBase activity = this.activity;
        // Any later callback on the same activity returns here, so injection runs once.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((ActivityTranslatedTextInjector) activity.generatedComponent()).inject((ActivityTranslatedText) activity);
    }
}
