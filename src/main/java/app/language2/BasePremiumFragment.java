/*
 * Gives the premium screen its dependencies. It casts the fragment component to
 * PremiumFragmentInjector and this fragment to PremiumFragment, on HiltInjectedFragment's first
 * attach.
 */
package app.language2;

import com.branetor.apps.translate.all.language.translator.ui.fragments.PremiumFragment;

/** Hilt base of the premium screen (PremiumFragment). */
public abstract class BasePremiumFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((PremiumFragmentInjector) component).injectPremiumFragment((PremiumFragment) this);
    }
}
