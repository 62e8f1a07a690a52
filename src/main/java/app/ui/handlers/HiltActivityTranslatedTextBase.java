/*
 * Base activity for ActivityTranslatedText that hooks Hilt injection into context setup. The
 * constructor registers ActivityTranslatedTextContextListener, which uses injected and
 * generatedComponent to inject once. The ActivityComponentManager is created on first request and
 * reused, and the view-model factory is Hilt's activity factory over the default one.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityTranslatedTextBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile so a manager created under the lock is seen by the unlocked first check.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Written by the context listener; true means injection already ran.
     */
    public boolean injected = false;

    public HiltActivityTranslatedTextBase() {
        addOnContextAvailableListener(new ActivityTranslatedTextContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
