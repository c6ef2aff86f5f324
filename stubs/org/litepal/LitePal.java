package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (org.litepal.LitePal): a small SQLite store, database litepal.db, one
 * table per model class (its simple name in lower case) with an id column and one column per
 * public instance field (String, int, long, boolean, float, double). Values are always bound as
 * parameters.
 */
public class LitePal {

    private static SQLiteDatabase database;
    private static Context databaseContext;

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : columns(modelClass)) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (cursor.isNull(i)) continue;
                    if (type == String.class) field.set(row, cursor.getString(i));
                    else if (type == int.class) field.setInt(row, cursor.getInt(i));
                    else if (type == long.class) field.setLong(row, cursor.getLong(i));
                    else if (type == boolean.class) field.setBoolean(row, cursor.getInt(i) != 0);
                    else if (type == float.class) field.setFloat(row, cursor.getFloat(i));
                    else if (type == double.class) field.setDouble(row, cursor.getDouble(i));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    /**
     * conditions[0] is the where clause, the rest are its arguments; no conditions deletes every
     * row.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass), where(conditions), whereArgs(conditions));
    }

    // ---- shared with crud.LitePalSupport ----

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (database == null || databaseContext != context) {
            // In this stub the file is always litepal.db, unlike LitePal, which takes the database
            // name from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            databaseContext = context;
        }
        return database;
    }

    /**
     * Creates the class's table when missing and returns its name.
     */
    public static String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        // In this stub a table is made on first use and never altered, so a field added later gets
        // no column, unlike LitePal, which upgrades the schema when the litepal.xml version rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            sql.append(", ").append(field.getName())
                    .append(type == String.class ? " TEXT" : type == float.class || type == double.class ? " REAL" : " INTEGER");
        }
        getDatabase().execSQL(sql.append(")").toString());
        return name;
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        // In this stub only public fields become columns, unlike LitePal, which also maps private
        // fields.
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) fields.add(field);
        }
        return fields;
    }

    public static String where(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    public static String[] whereArgs(String[] conditions) {
        return conditions.length <= 1 ? null : java.util.Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
