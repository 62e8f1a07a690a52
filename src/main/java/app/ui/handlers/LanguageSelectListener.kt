package app.ui.handlers

import app.model.Language2
import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity

/** A pick in TranslateActivity's full list: it becomes the latest recent language of the picker's side. */
class LanguageSelectListener(private val activity: TranslateActivity) : (Language2) -> Unit {
    /**
     * Both lists route picks through updateRecentLanguages, so the recent order changes the same
     * way whichever list was tapped.
     */
    override fun invoke(language: Language2) = activity.updateRecentLanguages(language)
}

/** A pick in TranslateActivity's recent list, kept the same way. */
class RecentLanguageSelectListener(private val activity: TranslateActivity) : (Language2) -> Unit {
    override fun invoke(language: Language2) = activity.updateRecentLanguages(language)
}
