package app.db.dao;

import android.database.sqlite.SQLiteDatabase;

import app.util.DbManager;

import java.sql.SQLException;
import java.util.List;

/** Data access over a connection of the app's database (app.db.core.DbInstance). */
public final class DbUtils {
    private DbUtils() {}

    public static <T> Dao<T> getDao(SQLiteDatabase connection, Class<T> type) {
        return new Dao<>(connection, type);
    }

    /** Writes entities of one type. */
    public static final class Dao<T> {
        private final SQLiteDatabase connection;
        private final Class<T> type;

        Dao(SQLiteDatabase connection, Class<T> type) {
            this.connection = connection;
            this.type = type;
        }

        /** Saves every entity in one transaction: all rows or, on a failure, none. */
        public void saveAll(List<T> entities) throws SQLException {
            connection.beginTransaction();
            try {
                for (T entity : entities) {
                    if (DbManager.getDbInstance().save(entity) == -1) {
                        throw new SQLException("saving " + type.getSimpleName() + " failed");
                    }
                }
                connection.setTransactionSuccessful();
            } catch (RuntimeException e) {
                throw new SQLException("saving " + type.getSimpleName() + " failed", e);
            } finally {
                connection.endTransaction();
            }
        }
    }
}
