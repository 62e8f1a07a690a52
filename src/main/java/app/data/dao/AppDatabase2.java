package app.data.dao;

/**
 * Room DAO for the Translation table; it declares no queries.
 */
public interface AppDatabase2 {
}
