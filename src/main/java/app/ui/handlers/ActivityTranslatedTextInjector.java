/*
 * Declares the single injection call that the activity's generated component is cast to.
 */
package app.ui.handlers;

import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText;

public interface ActivityTranslatedTextInjector {
    void inject(ActivityTranslatedText activityTranslatedText);
}
