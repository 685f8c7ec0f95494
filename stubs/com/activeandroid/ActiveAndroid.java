package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

import com.activeandroid.annotation.Column;

/**
 * Stand-in for ActiveAndroid (not served by any registry): opens one SQLite database through
 * SQLiteOpenHelper, with one table per model class (an "Id INTEGER PRIMARY KEY AUTOINCREMENT"
 * column plus one column per @Column field), and runs the transactions around it.
 */
public final class ActiveAndroid {

    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    /**
     * Called again with a new configuration (a new Application), it closes the old database first.
     */
    public static synchronized void initialize(final Configuration configuration) {
        if (helper != null) {
            helper.close();
        }
        // The version is fixed at 1 and onUpgrade does nothing here, while ActiveAndroid runs
        // migration scripts when the version is raised.
        helper = new SQLiteOpenHelper(configuration.context, configuration.databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<? extends Model> modelClass : configuration.modelClasses) {
                    db.execSQL(createTableSql(modelClass));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The open database; used by Model and the query classes.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    static String createTableSql(Class<? extends Model> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(Model.tableName(modelClass))
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : Model.columnFields(modelClass)) {
            Class<?> type = field.getType();
            String sqlType = (type == float.class || type == double.class) ? "REAL"
                    : type == String.class ? "TEXT" : "INTEGER";
            sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ').append(sqlType);
        }
        return sql.append(')').toString();
    }
}
