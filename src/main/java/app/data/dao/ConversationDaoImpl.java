/*
 * Implements the conversation DAO over a Room database. The constructor builds one insert adapter
 * and two reusable delete statements, and each write method runs one of them inside a write
 * transaction through Room's coroutine bridge, returning the suspend-call result object. Writes
 * bind each Conversation field to a fixed placeholder position, turning null strings into SQL NULL
 * and booleans into 1 or 0; the reader reverses that mapping column by column. getConversations
 * returns LiveData that re-runs the full-table query whenever Room reports a change to the
 * conversation table, so inserts and deletes made here reach its observers.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import conversation.Conversation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConversationDaoImpl implements ConversationDao {
    /**
     * Owned by this DAO and shared by every insert call; Room compiles its SQL from createQuery
     * and reuses the statement between calls.
     */
    public final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;
    public final RoomDatabase __db;
    /**
     * Reusable compiled statements: each use must acquire one, bind it, execute it and release it,
     * which deleteExceptDate and deleteAll do in that order.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteExceptDate;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ConversationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
            @Override
            public String createQuery() {
                // The column list and the bind positions below must stay in step, 1 through 17.
                // nullif(?, 0) sends an id of 0 as NULL, so a new Conversation with id 0 does not
                // insert the literal key 0; an id of 5 is stored as 5. OR ABORT makes a
                // conflicting row fail the statement with an exception.
                return "INSERT OR ABORT INTO `conversation` (`id`,`fromLeftTextInput`,`fromLeftTextOutput`,`toRightTextInput`,`toRightTextOutput`,`time`,`leftCountryFlag`,`leftCountryFlagOutput`,`leftCountryCodeInput`,`leftCountryCodeOutput`,`rightCountryCodInput`,`rightCountryCodeOutput`,`isLeft`,`isRight`,`isLeftSound`,`isRightSound`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Conversation conversation) {
                // Placeholder positions are 1-based and follow the column list; the id always goes
                // first so nullif can act on it.
                statement.bindLong(1, (long) conversation.getId());
                // Each nullable string field gets an explicit bindNull, because a null cannot be
                // passed to bindString.
                if (conversation.getFromLeftTextInput() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, conversation.getFromLeftTextInput());
                }
                if (conversation.getFromLeftTextOutput() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, conversation.getFromLeftTextOutput());
                }
                if (conversation.getToRightTextInput() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, conversation.getToRightTextInput());
                }
                if (conversation.getToRightTextOutput() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, conversation.getToRightTextOutput());
                }
                if (conversation.getTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, conversation.getTime());
                }
                // The two flag fields are plain ints, so they are bound directly with no null
                // check.
                statement.bindLong(7, (long) conversation.getLeftCountryFlag());
                statement.bindLong(8, (long) conversation.getLeftCountryFlagOutput());
                if (conversation.getLeftCountryCodeInput() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, conversation.getLeftCountryCodeInput());
                }
                if (conversation.getLeftCountryCodeOutput() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, conversation.getLeftCountryCodeOutput());
                }
                if (conversation.getRightCountryCodInput() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, conversation.getRightCountryCodInput());
                }
                if (conversation.getRightCountryCodeOutput() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, conversation.getRightCountryCodeOutput());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0, which the
                // reader turns back with a nonzero test.
                statement.bindLong(13, conversation.isLeft() ? 1L : 0L);
                statement.bindLong(14, conversation.isRight() ? 1L : 0L);
                statement.bindLong(15, conversation.isLeftSound() ? 1L : 0L);
                statement.bindLong(16, conversation.isRightSound() ? 1L : 0L);
                if (conversation.getDate() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, conversation.getDate());
                }
            }
        };
        // Its single placeholder is bound per call in deleteExceptDate.
        this.__preparedStmtOfDeleteExceptDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keeps only rows whose date equals the argument. The comparison is on the stored
                // text, so "2024-1-5" and "2024-01-05" count as different dates.
                return "DELETE FROM conversation WHERE date != ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM conversation";
            }
        };
    }

    @Override
    public Object insert(final Conversation conversation, Continuation<? super Long> continuation) {
        // The true flag asks Room to run the callable on its transaction executor; the method
        // returns what the coroutine machinery hands back, either the row id or a suspension
        // marker.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Confirms this blocking work is not running inside a suspending transaction
                // before opening its own.
                ConversationDaoImpl.this.__db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.__db.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in the finally block rolls the insert back.
                    long rowId = ConversationDaoImpl.this.__insertionAdapterOfConversation.insertAndReturnId(conversation);
                    ConversationDaoImpl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    ConversationDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Conversation>> getConversations() {
        // A query with no arguments; it is reused for every re-run of the LiveData.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM conversation", 0);
        // The LiveData re-runs call() whenever the conversation table is invalidated; false means
        // the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"conversation"}, false, new Callable<List<Conversation>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<Conversation> call() throws Exception {
                // Each run opens a fresh cursor on the shared query; the finally block closes it
                // even when mapping throws.
                Cursor cursor = DBUtil.query(ConversationDaoImpl.this.__db, query, false, null);
                try {
                    // Indices are looked up by name once per run, so column order in the table
                    // does not matter; a missing column throws instead of reading the wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fromLeftTextInputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromLeftTextInput");
                    int fromLeftTextOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromLeftTextOutput");
                    int toRightTextInputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toRightTextInput");
                    int toRightTextOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toRightTextOutput");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int leftCountryFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leftCountryFlag");
                    int leftCountryFlagOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leftCountryFlagOutput");
                    int leftCountryCodeInputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leftCountryCodeInput");
                    int leftCountryCodeOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leftCountryCodeOutput");
                    int rightCountryCodInputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rightCountryCodInput");
                    int rightCountryCodeOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rightCountryCodeOutput");
                    int isLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLeft");
                    int isRightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRight");
                    int isLeftSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLeftSound");
                    int isRightSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRightSound");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Sized from the row count so the list does not grow while filling.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow the Conversation constructor order. Strings map SQL
                        // NULL back to null, and each boolean is true for any nonzero value: a
                        // stored 1 gives true, 0 gives false.
                        list.add(new Conversation(cursor.getInt(idIndex), cursor.isNull(fromLeftTextInputIndex) ? null : cursor.getString(fromLeftTextInputIndex), cursor.isNull(fromLeftTextOutputIndex) ? null : cursor.getString(fromLeftTextOutputIndex), cursor.isNull(toRightTextInputIndex) ? null : cursor.getString(toRightTextInputIndex), cursor.isNull(toRightTextOutputIndex) ? null : cursor.getString(toRightTextOutputIndex), cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex), cursor.getInt(leftCountryFlagIndex), cursor.getInt(leftCountryFlagOutputIndex), cursor.isNull(leftCountryCodeInputIndex) ? null : cursor.getString(leftCountryCodeInputIndex), cursor.isNull(leftCountryCodeOutputIndex) ? null : cursor.getString(leftCountryCodeOutputIndex), cursor.isNull(rightCountryCodInputIndex) ? null : cursor.getString(rightCountryCodInputIndex), cursor.isNull(rightCountryCodeOutputIndex) ? null : cursor.getString(rightCountryCodeOutputIndex), cursor.getInt(isLeftIndex) != 0, cursor.getInt(isRightIndex) != 0, cursor.getInt(isLeftSoundIndex) != 0, cursor.getInt(isRightSoundIndex) != 0, cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens, and the finally block
                // releases it after the transaction ends so the shared statement is always
                // returned.
                SupportSQLiteStatement statement = ConversationDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                ConversationDaoImpl.this.__db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.__db.beginTransaction();
                try {
                    // The number of deleted rows is ignored; an empty table simply deletes
                    // nothing.
                    statement.executeUpdateDelete();
                    ConversationDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDaoImpl.this.__db.endTransaction();
                    ConversationDaoImpl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteExceptDate(final String date, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The argument is bound before the transaction opens. A null date binds NULL, and
                // in SQL date != NULL is never true, so no rows are deleted.
                SupportSQLiteStatement statement = ConversationDaoImpl.this.__preparedStmtOfDeleteExceptDate.acquire();
                String value = date;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                ConversationDaoImpl.this.__db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ConversationDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction is ended before the statement is released, matching
                    // deleteAll.
                    ConversationDaoImpl.this.__db.endTransaction();
                    ConversationDaoImpl.this.__preparedStmtOfDeleteExceptDate.release(statement);
                }
            }
        }, continuation);
    }
}
