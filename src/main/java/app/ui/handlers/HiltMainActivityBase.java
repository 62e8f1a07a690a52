/*
 * Base activity for MainActivity that registers MainActivityContextListener, so inject runs once
 * the context is ready. The injected flag makes repeat calls return early.
 */
package app.ui.handlers;

import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import base.ActivityHost;

public abstract class HiltMainActivityBase extends ActivityHost {
    public boolean injected = false;

    public HiltMainActivityBase() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override // base.ActivityHost
    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so any later call returns at the check above.
        this.injected = true;
        ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
    }
}
