package listener

import app.model.Language2
import com.branetor.apps.translate.all.language.translator.old.ui.activities.TranslateActivity

/** A pick in the old picker's full list ([kind] 0) or recent list (1): it becomes the latest recent language of its side. */
class ItemClickHandler(private val activity: TranslateActivity, private val kind: Int) : (Language2) -> Unit {
    /**
     * Picks from both lists are handled the same way: each becomes the latest recent language.
     */
    override fun invoke(language: Language2) = activity.updateRecentLanguages(language)
}
