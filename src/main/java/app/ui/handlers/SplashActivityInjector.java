package app.ui.handlers;

import com.branetor.apps.translate.all.language.translator.ui.activity.SplashActivity;

/** The activity component's injection of gen-A SplashActivity (its preferences). */
public interface SplashActivityInjector {
    /**
     * Sets the activity's preferences; call it before they are read.
     */
    void injectSplashActivity(SplashActivity activity);
}
