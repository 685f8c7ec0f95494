/*
 * Holds what ActiveAndroid.initialize opens. Unlike ActiveAndroid, whose Builder falls back to a
 * default database name, a name that is never set stays null here.
 */
package com.activeandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's Configuration: the context, database name and model classes that
 * ActiveAndroid.initialize opens the database with.
 */
public class Configuration {

    final Context context;
    final String databaseName;
    final List<Class<? extends Model>> modelClasses;

    Configuration(Context context, String databaseName, List<Class<? extends Model>> modelClasses) {
        this.context = context;
        this.databaseName = databaseName;
        this.modelClasses = modelClasses;
    }

    public static class Builder {
        private final Context context;
        private final List<Class<? extends Model>> modelClasses = new ArrayList<>();
        private String databaseName;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder addModelClass(Class<? extends Model> modelClass) {
            modelClasses.add(modelClass);
            return this;
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Configuration create() {
            return new Configuration(context, databaseName, new ArrayList<>(modelClasses));
        }
    }
}
