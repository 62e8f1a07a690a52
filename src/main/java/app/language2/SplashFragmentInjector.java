package app.language2;

import com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment;

/** The fragment component's injection of the splash fragment (SplashOldFragment). */
public interface SplashFragmentInjector {
    /**
     * The splash's injected fields stay unset until this call returns.
     */
    void injectSplashFragment(SplashOldFragment fragment);
}
