package com.branetor.apps.translate.all.language.translator;

import android.app.Application;

/**
 * Gen A's application flags. The program's BaseApp is the running Application and extends this
 * (through Hilt_BaseApp), so gen A's app-open ad manager can take it as an App.
 */
public abstract class App extends Application {
    /**
     * These flags live only in memory and start false in each new process.
     */
    public static boolean isPremium;
    public static boolean adsInitialized;
    /** While true, no app-open ad is shown. */
    public static boolean isAppOpenBlocked;
    public static boolean interstitialShown;
    /** A text translation or voice input that Home runs when its languages are next restored. */
    public static boolean pendingTranslate;
    public static boolean pendingVoice;
    /** The running Application (the program's BaseApp), for gen-A helpers that hold no context. */
    public static App instance;

    /**
     * instance is set when the Application object is constructed, before onCreate. It is null
     * before that point.
     */
    public App() {
        instance = this;
    }
}
