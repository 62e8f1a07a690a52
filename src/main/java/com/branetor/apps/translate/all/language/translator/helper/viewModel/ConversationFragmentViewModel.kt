package com.branetor.apps.translate.all.language.translator.helper.viewModel

import androidx.lifecycle.ViewModel
import conversation.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.TranslationRepository

/** The conversation tab's store of turns. */
class ConversationFragmentViewModel(val repository: TranslationRepository) : ViewModel() {
    /** Saves one turn on a background scope of its own, as gen A's earlier copy does. */
    fun addConversation(conversation: Conversation) {
        // This scope is tied to nothing, so the insert runs to its end even after the view model
        // is cleared.
        CoroutineScope(Dispatchers.IO).launch { repository.insert(conversation) }
    }
}
