/*
 * Listener for completion of Google Mobile Ads initialization, shared through one static instance
 * so callers need not allocate their own.
 */
package app.di;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.branetor.apps.translate.all.language.translator.App;

public final class AppInitListener implements OnInitializationCompleteListener {
    public static final AppInitListener instance = new AppInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        boolean z = App.adsInitialized;
    }
}
