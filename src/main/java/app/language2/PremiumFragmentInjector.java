package app.language2;

import com.branetor.apps.translate.all.language.translator.ui.fragments.PremiumFragment;

/** The fragment component's injection of the premium screen (PremiumFragment). */
public interface PremiumFragmentInjector {
    /**
     * Must run before the premium screen reads any of its injected fields.
     */
    void injectPremiumFragment(PremiumFragment fragment);
}
