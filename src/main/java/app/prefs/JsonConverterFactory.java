/*
 * Singleton provider whose get() builds a new JsonConverter, and so a new Gson, on every call;
 * create() returns the same factory.
 */
package app.prefs;

import javax.inject.Provider;

public final class JsonConverterFactory implements Provider<JsonConverter> {
  public static final JsonConverterFactory INSTANCE = new JsonConverterFactory();

  @Override
  public JsonConverter get() {
    return createJsonConverter();
  }

  public static JsonConverterFactory create() {
    return INSTANCE;
  }

  public static JsonConverter createJsonConverter() {
    return new JsonConverter();
  }
}
