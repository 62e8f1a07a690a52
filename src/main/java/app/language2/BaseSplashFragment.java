/*
 * Gives the splash its dependencies. It casts the fragment component to SplashFragmentInjector and
 * this fragment to SplashOldFragment, on HiltInjectedFragment's first attach.
 */
package app.language2;

import com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment;

/** Hilt base of the splash fragment (SplashOldFragment). */
public abstract class BaseSplashFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((SplashFragmentInjector) component).injectSplashFragment((SplashOldFragment) this);
    }
}
