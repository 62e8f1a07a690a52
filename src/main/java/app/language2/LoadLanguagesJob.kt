/*
 * Fills the first-time language screen's adapter from AppState.country and attaches it to that
 * screen's recycler view.
 */
package app.language2

import com.branetor.apps.translate.all.language.translator.ui.fragments.SelectLanguageScreenFirstTime
import app.language.AppState
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

suspend fun SelectLanguageScreenFirstTime.loadAllLanguages() {
            adapter.items = AppState.country.toMutableList()
            // The list is assigned on the caller's dispatcher; only attaching the adapter to the
            // view is switched to the main thread.
            withContext(Dispatchers.Main) {
                (binding!!.recyclerView as RecyclerView).adapter = adapter
            }
        }

/** The job SelectLanguageScreenFirstTime launches (it passes no continuation): loadAllLanguages. */
class LoadLanguagesJob(private val screen: SelectLanguageScreenFirstTime, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.loadAllLanguages()
}
