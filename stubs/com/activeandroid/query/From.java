package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's From: the table, WHERE clause (values bound as parameters) and
 * ORDER BY of a Select or Delete.
 */
public final class From {

    private final Class<? extends Model> table;
    private final boolean delete;
    private String where;
    private String[] args;
    private String orderBy;

    From(Class<? extends Model> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        where = clause;
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Booleans are bound here as the text true or false, not the 1 or 0 that save stores
            // and ActiveAndroid binds.
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * A Select returns the matching rows as models; a Delete removes them and returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String tableName = Model.tableName(table);
        if (delete) {
            db.delete(tableName, where, args);
            return null;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(tableName, null, where, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                rows.add((T) Model.fromCursor(table, cursor));
            }
        }
        return rows;
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
