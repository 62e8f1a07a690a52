package app.ui.handlers

import app.model.Language2
import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * TranslateActivity's search, launched on the IO dispatcher: the languages whose name holds the
 * query go into found, which the picker's list then shows.
 */
class LanguageSearchCoroutine(
    private val activity: TranslateActivity,
    private val query: String,
    private val found: ArrayList<Language2>,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // filterTo appends, so found must start empty or earlier results stay; the match ignores
        // case.
        activity.allLanguages.filterTo(found) { it.name.contains(query, true) }
        // The adapter is updated on the UI thread only, as RecyclerView requires.
        activity.runOnUiThread { activity.languageAdapter.updateItems(found) }
        return Unit
    }
}
