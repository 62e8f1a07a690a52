package base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.language.AppResumeTracker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import helpers.BillingHelper;
import prefs.PreferenceStore;

/**
 * Hilt base of gen-A MainActivity (under HiltMainActivityBase): the activity component, and what
 * the component hands the screen besides its own fields (the app's preferences and billing).
 */
public abstract class ActivityHost extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public PreferenceStore preferences;
    public BillingHelper billing;

    public abstract void inject();

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public PreferenceStore getPreferenceStore() {
        return preferences;
    }

    /** True unless the media volume is down to nothing (the conversation tab then asks to unmute). */
    public boolean isSoundOn() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return audio == null || audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
    }

    /** Ends the wait of a sent translation: the keyboard goes down (the tab hides its own progress bar). */
    public void hideLoading(Activity activity) {
        AppResumeTracker.track(activity);
    }

    /** Before the main screen's toolbar opens premium: the keyboard goes down. */
    public void attach(Activity activity) {
        AppResumeTracker.track(activity);
    }
}
