package app.prefs;

import provider.Factory;

/**
 * A singleton factory whose get() builds a new converter, each with its own Gson, on every call.
 */
public final class JsonConverterFactory implements Factory<JsonConverter> {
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
