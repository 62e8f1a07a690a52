/*
 * Implements the translation DAO over Room's translate_data table. The constructor builds an
 * insert adapter and an update adapter that bind a ConversationItem's seven fields in the same
 * order, and the write methods run them, or a DELETE built per call, inside a write transaction
 * through Room's coroutine bridge. The two readers map rows back to ConversationItem in the same
 * way and differ in how they are observed: getFavorites emits through a Flow, getAllTranslations
 * through LiveData, and each re-queries whenever Room marks translate_data changed. Booleans are
 * stored as 1 or 0 in the selected and favorite_history columns.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import translation.ConversationItem;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TranslateDaoImpl implements TranslateDao {
    /**
     * Insert and update adapters are built once and reuse their compiled statements on every call.
     */
    public final EntityInsertionAdapter<ConversationItem> __insertionAdapterOfConversationItem;
    public final EntityDeletionOrUpdateAdapter<ConversationItem> __updateAdapterOfConversationItem;
    public final RoomDatabase __db;

    public TranslateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConversationItem = new EntityInsertionAdapter<ConversationItem>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE removes any existing row that conflicts, for example on the same id,
                // and inserts this one in its place. nullif(?, 0) turns an id of 0 into NULL, so
                // an unsaved item with id 0 is not stored under the key 0.
                return "INSERT OR REPLACE INTO `translate_data` (`id`,`inputLang`,`outputLang`,`inputText`,`outputText`,`selected`,`favorite_history`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConversationItem conversationItem) {
                // Positions 1 to 7 follow the column list above; the update adapter below uses the
                // same order.
                statement.bindLong(1, (long) conversationItem.id);
                if (conversationItem.inputLang == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, conversationItem.inputLang);
                }
                if (conversationItem.outputLang == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, conversationItem.outputLang);
                }
                if (conversationItem.inputText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, conversationItem.inputText);
                }
                if (conversationItem.outputText == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, conversationItem.outputText);
                }
                // isSelected goes into the selected column and isFavorite into favorite_history,
                // each as 1 or 0.
                statement.bindLong(6, conversationItem.isSelected ? 1L : 0L);
                statement.bindLong(7, conversationItem.isFavorite ? 1L : 0L);
            }
        };
        this.__updateAdapterOfConversationItem = new EntityDeletionOrUpdateAdapter<ConversationItem>(__db) {
            @Override
            public String createQuery() {
                // The id is both set and matched, so the row keeps its key; OR ABORT makes a
                // constraint conflict fail the statement with an exception.
                return "UPDATE OR ABORT `translate_data` SET `id` = ?,`inputLang` = ?,`outputLang` = ?,`inputText` = ?,`outputText` = ?,`selected` = ?,`favorite_history` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConversationItem conversationItem) {
                // Position 1 sets the id; position 8 repeats it for the WHERE clause. For an item
                // with id 7 this runs SET id = 7, … WHERE id = 7.
                statement.bindLong(1, (long) conversationItem.id);
                if (conversationItem.inputLang == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, conversationItem.inputLang);
                }
                if (conversationItem.outputLang == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, conversationItem.outputLang);
                }
                if (conversationItem.inputText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, conversationItem.inputText);
                }
                if (conversationItem.outputText == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, conversationItem.outputText);
                }
                statement.bindLong(6, conversationItem.isSelected ? 1L : 0L);
                statement.bindLong(7, conversationItem.isFavorite ? 1L : 0L);
                // Fills the eighth placeholder, the one in the WHERE clause.
                statement.bindLong(8, (long) conversationItem.id);
            }
        };
    }

    @Override
    public Object insert(final ConversationItem conversationItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                TranslateDaoImpl.this.__db.assertNotSuspendingTransaction();
                TranslateDaoImpl.this.__db.beginTransaction();
                try {
                    // Unlike the conversation DAO, the new row id is not returned; the method
                    // completes with Unit.
                    TranslateDaoImpl.this.__insertionAdapterOfConversationItem.insert(conversationItem);
                    TranslateDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TranslateDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ConversationItem conversationItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                TranslateDaoImpl.this.__db.assertNotSuspendingTransaction();
                TranslateDaoImpl.this.__db.beginTransaction();
                try {
                    // handle updates the row whose id matches; if none matches, nothing changes
                    // and no error is raised. The count it returns is ignored.
                    TranslateDaoImpl.this.__updateAdapterOfConversationItem.handle(conversationItem);
                    TranslateDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TranslateDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ConversationItem>> getFavorites() {
        // Matches rows that store exactly 1, which is what the adapters write for a true
        // isFavorite.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from translate_data where favorite_history=1", 0);
        // The Flow emits a fresh list on collection and again after each invalidation of
        // translate_data; false means the read runs outside a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"translate_data"}, new Callable<List<ConversationItem>>() {
            @Override
            public void finalize() {
                // Returns the pooled query once the callable is collected, since every re-run of
                // the Flow reuses it.
                query.release();
            }

            @Override
            public List<ConversationItem> call() throws Exception {
                Cursor cursor = DBUtil.query(TranslateDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int inputLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputLang");
                    int outputLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputLang");
                    int inputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputText");
                    int outputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputText");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    int favoriteHistoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_history");
                    // Mapping is the same as in getAllTranslations: nulls stay null and nonzero
                    // integers become true.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new ConversationItem(cursor.getInt(idIndex), cursor.isNull(inputLangIndex) ? null : cursor.getString(inputLangIndex), cursor.isNull(outputLangIndex) ? null : cursor.getString(outputLangIndex), cursor.isNull(inputTextIndex) ? null : cursor.getString(inputTextIndex), cursor.isNull(outputTextIndex) ? null : cursor.getString(outputTextIndex), cursor.getInt(selectedIndex) != 0, cursor.getInt(favoriteHistoryIndex) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<ConversationItem>> getAllTranslations() {
        // Highest id first, so the most recently inserted items lead the list when ids grow with
        // each insert.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM translate_data ORDER BY id DESC", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"translate_data"}, false, new Callable<List<ConversationItem>>() {
            @Override
            public void finalize() {
                // Releases the pooled query only when the callable is collected, after the
                // LiveData no longer needs it.
                query.release();
            }

            @Override
            public List<ConversationItem> call() throws Exception {
                // The cursor is closed in the finally block even if a column lookup or row mapping
                // throws.
                Cursor cursor = DBUtil.query(TranslateDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int inputLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputLang");
                    int outputLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputLang");
                    int inputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputText");
                    int outputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputText");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    int favoriteHistoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_history");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new ConversationItem(cursor.getInt(idIndex), cursor.isNull(inputLangIndex) ? null : cursor.getString(inputLangIndex), cursor.isNull(outputLangIndex) ? null : cursor.getString(outputLangIndex), cursor.isNull(inputTextIndex) ? null : cursor.getString(inputTextIndex), cursor.isNull(outputTextIndex) ? null : cursor.getString(outputTextIndex), cursor.getInt(selectedIndex) != 0, cursor.getInt(favoriteHistoryIndex) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object deleteByIds(final List<Integer> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL depends on how many ids are passed, so it is built on each call. Three
                // ids produce "DELETE FROM translate_data WHERE id IN (?,?,?)".
                StringBuilder builder = new StringBuilder("DELETE FROM translate_data WHERE id IN (");
                StringUtil.appendPlaceholders(builder, list.size());
                // Compiled fresh each call, since the placeholder count changes with the list
                // size.
                SupportSQLiteStatement statement = TranslateDaoImpl.this.__db.compileStatement(builder.append(")").toString());
                int index = 1;
                for (Integer id : list) {
                    // A null entry binds NULL, which never equals any id, so it deletes nothing.
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        // The index starts at 1 because statement parameters are 1-based, and it
                        // advances once per list element, null or not.
                        statement.bindLong(index, id.intValue());
                    }
                    index++;
                }
                // All ids are bound before the transaction opens; only the execution runs inside
                // it.
                TranslateDaoImpl.this.__db.assertNotSuspendingTransaction();
                TranslateDaoImpl.this.__db.beginTransaction();
                try {
                    // Ids with no matching row are skipped silently; the deleted-row count is
                    // ignored.
                    statement.executeUpdateDelete();
                    TranslateDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TranslateDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
