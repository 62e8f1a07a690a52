package history

import android.app.Application
import app.data.dao.TranslateDao
import com.branetor.apps.translate.all.language.translator.helper.db.LanguageTranslatorDb
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import translation.ConversationItem

/**
 * Gen A's history and favourites: the translate_data table of the LanguageTranslatorDb that the
 * application's component holds.
 */
class HistoryRepository(application: Application) {
    /**
     * The DAO is looked up through the application's Hilt component when the repository is built,
     * so the entry point must be installed there.
     */
    @JvmField
    val translateDataDao: TranslateDao =
        EntryPoints.get(application, Databases::class.java).languageTranslatorDb().translateDataDao()

    /** The rows marked favourite; emits again on every change of the table. */
    @JvmField
    val favorites = translateDataDao.favorites

    /**
     * This is a suspend call, so callers run it inside a coroutine, as HistoryUseCase does.
     */
    suspend fun insert(item: ConversationItem) = translateDataDao.insert(item)

    suspend fun update(item: ConversationItem) = translateDataDao.update(item)

    /** What the application's component hands gen A's history. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Databases {
        fun languageTranslatorDb(): LanguageTranslatorDb
    }
}
