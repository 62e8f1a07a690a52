/*
 * Declares the injection call that a TranslateActivity's generated component is cast to.
 */
package app.ui.handlers;

import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity;

public interface TranslateActivityInjector {
    void inject(TranslateActivity translateActivity);
}
