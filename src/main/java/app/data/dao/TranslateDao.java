package app.data.dao;

import androidx.lifecycle.LiveData;

import translation.ConversationItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for translate_data.
 */
public interface TranslateDao {
    /**
     * Inserts a new conversation item into the database.
     *
     * @param conversationItem The conversation item to be inserted.
     */
    Object insert(ConversationItem conversationItem, Continuation<? super Unit> continuation);

    /**
     * Updates an existing conversation item in the database.
     *
     * @param conversationItem The conversation item to be updated.
     */
    Object update(ConversationItem conversationItem, Continuation<? super Unit> continuation);

    /**
     * Retrieves the conversation items marked as favorite.
     *
     * @return A Flow of a list of the favorite conversation items.
     */
    Flow<List<ConversationItem>> getFavorites();

    /**
     * Retrieves all conversation items from the database, newest ID first.
     *
     * @return A LiveData of a list of conversation items.
     */
    LiveData<List<ConversationItem>> getAllTranslations();

    /**
     * Deletes all conversation items with the given IDs from the database.
     *
     * @param ids The list of IDs of the conversation items to be deleted.
     */
    Object deleteByIds(List<Integer> ids, Continuation<? super Unit> continuation);
}
