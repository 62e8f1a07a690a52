/*
 * Base for a Hilt activity. A component manager is created lazily under a lock, and the first
 * context-available callback injects the activity through that component. Hilt's factory wraps the
 * default ViewModel factory.
 */
package di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.branetor.apps.translate.all.language.translator.old.ui.activities.TranslateActivity;
import com.branetor.apps.translate.all.language.translator.old.ui.activities.TranslateActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The old build's Hilt activity bases, merged into one class: kind picks the activity (2, its
 * TranslateActivity), which the activity component injects the first time its context is there.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    public final int kind;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseActivity(int kind) {
        this.kind = kind;
        // The listener casts this to TranslateActivity, so only a TranslateActivity subclass can
        // be injected; the injected flag stops a later callback from injecting again.
        addOnContextAvailableListener(context -> {
            if (injected) {
                return;
            }
            injected = true;
            ((TranslateActivity_GeneratedInjector) generatedComponent()).injectTranslateActivity((TranslateActivity) this);
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets a thread that sees a non-null manager
        // skip the lock, and the second null check inside stops two threads from building two
        // managers.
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
        // Hilt's factory builds annotated view models and hands all others to the default factory
        // passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
