package app.language;

import com.branetor.apps.data.model.LanguageName;

import java.util.ArrayList;

import app.model.Language2;
import languages.LanguageNames;

/**
 * Gen A's translation language table: the program's LanguageNames table, one Language2 per entry
 * in the same order, so an entry's id is its index: its locale is the translation language, its code the
 * voice-input tag ("" where there is none); bcpCodes are the speech tags by that index.
 */
public final class Languages {
    public static final Languages instance = new Languages();
    public static final ArrayList<Language2> languages = new ArrayList<>();
    public static final String[] bcpCodes = LanguageNames.speakSupportedLanguages;

    static {
        for (LanguageName language : LanguageNames.langNamesForSimple) {
            languages.add(new Language2(language.getName(), language.getSpeechSupported(), language.getCode(),
                    language.getPos(), language.getImages(), language.isChecked()));
        }
    }

    private Languages() {
    }
}
