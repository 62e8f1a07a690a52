package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Constructor creates two AtomicBoolean flags set to false and keeps no reference to them.
 */
public final class AppDatabaseImpl implements AppDatabase2 {
    public AppDatabaseImpl(RoomDatabase __db) {
        // Two lock flags are created but not kept.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
