package app.db.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's local database (drafts of tasks being published). Each entity class is one table named
 * after the class, with one TEXT column per instance field; a row is read back through fastjson, so
 * numbers and booleans come back as the field's type. Tables are made when first used. Callers lock on
 * this instance around work that must not interleave.
 */
public class DbInstance extends SQLiteOpenHelper {
    private final Set<String> tables = new HashSet<>();

    public DbInstance(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /** A new schema version starts the drafts afresh. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android_%' AND name NOT LIKE 'sqlite_%'", null);
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) names.add(cursor.getString(0));
        cursor.close();
        for (String name : names) db.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
        tables.clear();
    }

    public SQLiteDatabase getConnection() {
        return getWritableDatabase();
    }

    /** The instance fields of type (and its superclasses) that make the table's columns. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** The table of type, made if it is not there yet. */
    public synchronized String table(SQLiteDatabase db, Class<?> type) {
        String name = type.getSimpleName();
        if (tables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (_rowid INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) sql.append(", \"").append(f.getName()).append("\" TEXT");
            db.execSQL(sql.append(")").toString());
        }
        return name;
    }

    private static String column(Class<?> type, String column) {
        for (Field f : columns(type)) {
            if (f.getName().equals(column)) return f.getName();
        }
        throw new IllegalArgumentException(type.getSimpleName() + " has no column " + column);
    }

    /** Adds one row holding entity's fields (null fields stay NULL): its row id, or -1 when the insert failed. */
    public long save(Object entity) {
        SQLiteDatabase db = getConnection();
        String table = table(db, entity.getClass());
        ContentValues values = new ContentValues();
        for (Field f : columns(entity.getClass())) {
            try {
                Object value = f.get(entity);
                if (value != null) values.put(f.getName(), String.valueOf(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return db.insert(table, null, values);
    }

    /** The rows of type whose column equals value, in the order they were saved. */
    public <T> List<T> queryByColumn(Class<T> type, String column, Object value) {
        SQLiteDatabase db = getConnection();
        String table = table(db, type);
        Cursor cursor = db.query(table, null, "\"" + column(type, column) + "\" = ?", new String[]{String.valueOf(value)}, null, null, "_rowid");
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    if (!cursor.isNull(i) && !"_rowid".equals(cursor.getColumnName(i))) row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                list.add(row.toJavaObject(type));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Deletes the rows of type whose column equals value. */
    public void deleteByColumn(Class<?> type, String column, Object value) {
        SQLiteDatabase db = getConnection();
        db.delete(table(db, type), "\"" + column(type, column) + "\" = ?", new String[]{String.valueOf(value)});
    }

    /** Deletes every row of type. */
    public void deleteAll(Class<?> type) {
        SQLiteDatabase db = getConnection();
        db.delete(table(db, type), null, null);
    }
}
