/*
 * Gives the first-run language screen its dependencies. It casts the fragment component to
 * SelectLanguageInjector and this fragment to SelectLanguageScreenFirstTime, once, when
 * HiltInjectedFragment first attaches.
 */
package app.language2;

import com.branetor.apps.translate.all.language.translator.ui.fragments.SelectLanguageScreenFirstTime;

/** Hilt base of the first-run language screen (SelectLanguageScreenFirstTime). */
public abstract class BaseLanguageFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((SelectLanguageInjector) component).injectSelectLanguage((SelectLanguageScreenFirstTime) this);
    }
}
