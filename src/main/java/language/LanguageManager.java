/*
 * Holds the most recently constructed manager in a static field and answers language queries
 * through a LanguageProvider chosen once, in the constructor.
 */
package language;

import com.onesignal.k0_2;
import com.onesignal.p3_2;

import java.util.Objects;

import app.versioning.c_2;

import v0.d_2;

public class LanguageManager {

    public static LanguageManager instance;
    public LanguageProvider provider;

    public LanguageManager(k0_2 context) {
        instance = this;
        Objects.requireNonNull(context);
        // Only a non-null result for the "PREFS_OS_LANGUAGE" key selects c_2, built with the
        // context; any other result gives d_2.
        if (p3_2.f(p3_2.a, "PREFS_OS_LANGUAGE", null) != null)
            provider = new c_2(context);
        else
            provider = new d_2();
    }

    public String getLanguage() {
        return provider.getLanguageCode();
    }
}
