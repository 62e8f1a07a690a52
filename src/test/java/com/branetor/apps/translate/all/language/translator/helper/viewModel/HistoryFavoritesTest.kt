/*
 * Runs the history flow against the database file the repository opens. A row inserted through the
 * repository shows in the view model's full list but not in its favourites. Calling updateFavorite
 * on the saved row moves it into historyList with its flag set, and deleting it by id empties both
 * lists. Both LiveData values are observed forever, since no lifecycle owner exists here, and each
 * step idles until the observed values settle.
 */
package com.branetor.apps.translate.all.language.translator.helper.viewModel

import com.branetor.apps.ui.activities.idleUntil
import history.HistoryRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import translation.ConversationItem

/** Gen A's history and favourites on the database the application's component builds. */
@RunWith(RobolectricTestRunner::class)
class HistoryFavoritesTest {
    @Test
    fun savedMarkedFavouriteListedDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val repository = HistoryRepository(app)
        val model = HistoryViewModel(repository)
        val all = model.getAllTranslations()
        all.observeForever {}
        var favourites: List<ConversationItem>? = null
        model.historyList.observeForever { favourites = it }

        runBlocking { repository.insert(ConversationItem(0, "English", "Spanish", "water", "agua", false)) }
        // An empty list, not null, means the favourites query has delivered and left out the
        // unmarked row.
        idleUntil { all.value?.size == 1 && favourites == emptyList<ConversationItem>() }
        assertTrue(app.getDatabasePath("LanguageTranslator.db").exists())
        val saved = all.value!!.single()

        model.updateFavorite(saved)
        idleUntil { favourites?.size == 1 }
        assertEquals(listOf("agua" to true), favourites!!.map { it.outputText to it.favoriteHistory })

        runBlocking { repository.translateDataDao.deleteByIds(listOf(saved.id)) }
        idleUntil { favourites!!.isEmpty() && all.value!!.isEmpty() }
    }
}
