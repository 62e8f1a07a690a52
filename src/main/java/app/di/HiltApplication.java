/*
 * Application base that owns the component manager, exposes its component and runs app
 * initialization from onCreate.
 */
package app.di;

import android.app.Application;

import com.branetor.apps.translate.all.language.translator.App;

import generated.GeneratedComponentManager;

public abstract class HiltApplication extends Application implements GeneratedComponentManager {
    public final dagger.hilt.android.internal.managers.d_2 hiltComponentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    });

    @Override
    public final Object generatedComponent() {
        return hiltComponentManager.d();
    }

    /**
     * Calls initialize before super.onCreate; the component must implement AppInitializer and this
     * object must be an App, or a ClassCastException is thrown.
     */
    @Override
    public void onCreate() {
        ((AppInitializer) generatedComponent()).initialize((App) this);
        super.onCreate();
    }
}
