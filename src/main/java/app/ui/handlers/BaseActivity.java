/*
 * Base activity that hooks Hilt injection into context setup. The constructor registers a
 * LanguageActivityContextListener, which later sets injected and injects through
 * generatedComponent. The component manager is created on the first generatedComponent call and
 * reused after that. View models get Hilt's activity factory wrapped around the default one.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * created under the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by the context listener before it injects; true means injection has already run.
     */
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new LanguageActivityContextListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Checked again inside the lock so two racing threads create only one manager.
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
}
