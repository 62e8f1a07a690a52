package app.data.dao;

import androidx.lifecycle.LiveData;

import conversation.Conversation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the conversation table; the suspend-style methods take a Continuation and finish
 * through it.
 */
public interface ConversationDao {
    /**
     * Inserts a new message into the conversation.
     *
     * @param conversation The message to be inserted.
     * @return If the insertion is successful, returns the new inserted ID.
     */
    Object insert(Conversation conversation, Continuation<? super Long> continuation);

    /**
     * Retrieves all conversation messages.
     *
     * @return A list of conversation messages, wrapped in a LiveData.
     */
    LiveData<List<Conversation>> getConversations();

    /**
     * Deletes all messages from the conversation.
     */
    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * Deletes all messages from the conversation whose date differs from the given one.
     *
     * @param date The date of the messages to keep.
     */
    Object deleteExceptDate(String date, Continuation<? super Unit> continuation);
}
