package app.language;

import android.app.Activity;
import android.content.Context;

import com.branetor.apps.core.utills.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;

// Gen A's screen helpers: analytics events, the keyboard on resume, and text checks
public final class AppResumeTracker {
    public static final AppResumeTracker INSTANCE = new AppResumeTracker();
    /**
     * Both fields hold the one instance, and every member is static anyway.
     */
    public static final AppResumeTracker instance = INSTANCE;
    /**
     * Set to 1 just before a full-screen viewer opens.
     */
    public static int screenFlag = 0;

    private AppResumeTracker() {
    }

    /**
     * Logs event to analytics; a fragment's detached (null) activity logs nothing.
     */
    public static void logEvent(Context context, String event) {
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(event, null);
        }
    }

    /**
     * The screen name itself is logged as the event name.
     */
    public static void trackScreen(Activity activity, String screen) {
        logEvent(activity, screen);
    }

    /**
     * Hides the soft keyboard; screens call it as they resume and once a translation is sent.
     */
    public static void register(Activity activity) {
        AppHelpers.hideKeyboard(activity);
    }

    /**
     * Has the same effect as register.
     */
    public static void track(Activity activity) {
        AppHelpers.hideKeyboard(activity);
    }

    /**
     * True when text holds something besides white space.
     */
    public static boolean isNotEmpty(String text) {
        // trim strips every char up to U+0020, so " \n\t" gives false and " a " gives true.
        return text != null && !text.trim().isEmpty();
    }

    /**
     * isSupported, isTextAvailable, isValidInput and isValid all apply only this blank test.
     */
    public static boolean isSupported(String text) {
        return isNotEmpty(text);
    }

    public static boolean isTextAvailable(String text) {
        return isNotEmpty(text);
    }

    public static boolean isValidInput(String text) {
        return isNotEmpty(text);
    }

    public static boolean isValid(String text) {
        return isNotEmpty(text);
    }
}
