/*
 * Declares the injection call that a LanguageActivity's generated component is cast to.
 */
package app.ui.handlers;

import com.branetor.apps.translate.all.language.translator.ui.activity.LanguageActivity;

public interface LanguageActivityInjector {
    void inject(LanguageActivity languageActivity);
}
