package screens

import app.language2.ConversationFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The conversation tab's clear button (ViewClickListener): deletes every saved turn; the list empties as the table does. */
class ClearAllCoroutine(private val fragment: ConversationFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = fragment.viewModel.repository.conversationDao
        // Room refuses database work on the main thread by default, hence IO.
        withContext(Dispatchers.IO) { dao.deleteAll() }
    }
}
