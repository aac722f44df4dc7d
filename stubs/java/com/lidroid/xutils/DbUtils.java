// Replacement for xUtils 2 DbUtils (com.lidroid.xutils): saves objects into SQLite, one table per class named after it.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DbUtils {
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
    }

    public void save(Object entity) throws DbException {
        try {
            String table = "\"" + entity.getClass().getName().replace('.', '_') + "\"";
            StringBuilder columns = new StringBuilder("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            ContentValues values = new ContentValues();
            // Every non-static field becomes a text or JSON column whatever its annotations,
            // unlike xUtils, which honours @Table, @Id, @Column and @Transient.
            for (Field field : entity.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(entity);
                columns.append(",\"").append(field.getName()).append('"');
                values.put(field.getName(), value == null ? null
                        : value instanceof String || value instanceof Number || value instanceof Boolean ? value.toString() : new Gson().toJson(value));
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
            db.insertOrThrow(table, "_id", values);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }
}
