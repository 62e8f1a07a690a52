package com.branetor.apps.translate.all.language.translator.helper.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import history.HistoryRepository
import kotlinx.coroutines.launch
import translation.ConversationItem

/** The history and favourites tabs' data, shared through their activity. */
class HistoryViewModel(@JvmField val repository: HistoryRepository) : ViewModel() {
    /** The favourites, as the favourites tab lists them. */
    @JvmField
    val historyList: LiveData<List<ConversationItem>> = repository.favorites.asLiveData()

    /** The history as the history tab last received it. */
    @JvmField
    val conversationItemList = MutableLiveData<List<ConversationItem>>(emptyList())

    /** Every saved translation, newest first. */
    fun getAllTranslations(): LiveData<List<ConversationItem>> = repository.translateDataDao.allTranslations

    /**
     * A tap on a row's star: the lists tell of it before they turn their own copy over, so the
     * stored row takes the opposite of the mark the item carries now.
     */
    fun updateFavorite(history: ConversationItem) {
        // Stores a flipped copy, and the item passed in keeps its mark. viewModelScope ends with
        // the view model, so a write not yet started by then is cancelled.
        viewModelScope.launch { repository.update(history.copy(isFavorite = !history.isFavorite)) }
    }

    /**
     * Flips the mark just like updateFavorite; it does not set it to true.
     */
    fun setFavorite(history: ConversationItem) = updateFavorite(history)
}
