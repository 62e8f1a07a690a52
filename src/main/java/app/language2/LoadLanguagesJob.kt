package app.language2

import com.branetor.apps.translate.all.language.translator.ui.fragments.SelectLanguageScreenFirstTime
import app.language.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectLanguageScreenFirstTime.loadAllLanguages() {
            // Items are assigned off the main thread, and the adapter is only attached to the
            // RecyclerView inside the Main context.
            adapter.items = AppState.country.toMutableList()
            withContext(Dispatchers.Main) {
                binding!!.recyclerView.adapter = adapter
            }
        }
