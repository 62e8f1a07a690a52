package base;

import androidx.appcompat.app.AppCompatActivity;

import com.branetor.apps.core.preferences.PreferenceRepository;

/**
 * Base of the OCR screen, which inflates and binds its own views: an AppCompatActivity that reads
 * the app's settings.
 */
public abstract class BaseAppActivity extends AppCompatActivity {
    private PreferenceRepository preferences;

    /** The app's settings (the same store the injected PreferenceRepository reads). */
    public PreferenceRepository preferences() {
        // Built on first call, since getApplicationContext cannot be used before the activity is
        // attached.
        if (preferences == null) {
            preferences = new PreferenceRepository(getApplicationContext());
        }
        return preferences;
    }
}
