package models

import com.branetor.apps.data.model.LanguageItem as AppLanguage
import constants.AppConstants

/** The app languages as rows of the old build's language list, the saved one marked. */
fun List<AppLanguage>.toLanguageItems(): MutableList<LanguageItem> = mapIndexedTo(ArrayList()) { i, language ->
    LanguageItem(language.languageName, language.languageCode, language.countryFlag).apply {
        // At most one row is marked, and an index outside the list's range marks none.
        isSelected = i == AppConstants.savedLanguageIndex
    }
}
