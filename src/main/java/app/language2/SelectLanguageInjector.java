package app.language2;

import com.branetor.apps.translate.all.language.translator.ui.fragments.SelectLanguageScreenFirstTime;

/** The fragment component's injection of the first-run language screen (SelectLanguageScreenFirstTime). */
public interface SelectLanguageInjector {
    /**
     * Run before the screen uses any injected member, normally while it attaches.
     */
    void injectSelectLanguage(SelectLanguageScreenFirstTime fragment);
}
