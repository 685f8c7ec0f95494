/*
 * Thin Gson wrapper holding one Gson per instance; the Type argument keeps generic element types
 * that a Class would lose.
 */
package app.prefs;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonConverter {
    public final Gson gson;

    public JsonConverter() {
        gson = new Gson();
    }

    public Object fromJson(String resultJson, Type type) {
        return gson.fromJson(resultJson,type);
    }

    public String toJson(Object value, Type type) {
        return gson.toJson(value,type);
    }
}
