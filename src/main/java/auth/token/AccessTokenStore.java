/*
 * Saves an access token as JSON in a private SharedPreferences file and reads it back, falling
 * back to an older storage format reached through a lazily created TokenStrategy. loadToken reads
 * the JSON entry when one exists. Only when there is none and Sdk reports initialization does it
 * read the legacy bundle, rewrite it through saveToken and clear the legacy copy. clearToken
 * removes the JSON entry and, when initialized, the legacy data too.
 */
package auth.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import util.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AccessTokenStore responsible saving, loading and clearing access token
 */
public class AccessTokenStore {

  public final SharedPreferences preferences;
  public final StrategyFactory factory;
  public TokenStrategy strategy;

  public AccessTokenStore(SharedPreferences preferences, StrategyFactory factory) {
    this.preferences = preferences;
    this.factory = factory;
  }

  /**
   * Builds its preferences from Sdk's application context, so Sdk must already hold a context when
   * this constructor runs.
   */
  public AccessTokenStore() {
    this(
        Sdk.getApplicationContext()
            .getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE),
        new StrategyFactory());
  }

  public void clearToken() {
    preferences.edit().remove("com.facebook.AccessTokenManager.CachedAccessToken").apply();
    // The legacy store is touched only after initialization, because creating the strategy also
    // asks Sdk for the application context.
    if (isSdkInitialized()) {
      getStrategy()
          .clear();
    }
  }

  public final AccessToken readCachedToken() {
    final String jsonString =
        preferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
    if (jsonString != null) {
      try {
        final JSONObject jsonObject = new JSONObject(jsonString);
        final AccessToken accessToken = AccessToken.createFromJson(jsonObject);
        return accessToken;
      } catch (JSONException e) {
        return null;
      }
    }
    return null;
  }

  public final AccessToken readLegacyToken() {
    final TokenStrategy strategy = getStrategy();
    final Bundle bundle = strategy.load();
    // A bundle that loads but lacks a token, as judged by TokenStrategy.hasToken, also yields
    // null.
    if (bundle != null && TokenStrategy.hasToken(bundle)) {
      return AccessToken.createFromBundle(bundle);
    }
    return null;
  }

  public final TokenStrategy getStrategy() {
    if (strategy == null) {
      synchronized (this) {
        // The second check under the lock stops two threads that both saw null from each creating
        // a strategy.
        if (strategy == null) {
          strategy = factory.createStrategy();
        }
      }
    }
    return strategy;
  }

  public final boolean hasCachedToken() {
    return preferences.contains("com.facebook.AccessTokenManager.CachedAccessToken");
  }

  public AccessToken loadToken() {
    AccessToken accessToken = null;
    // The JSON entry wins; the legacy store is read only when no JSON entry exists.
    if (hasCachedToken()) {
      accessToken = readCachedToken();
    } else if (isSdkInitialized()) {
      accessToken = readLegacyToken();
      if (accessToken != null) {
        saveToken(accessToken);
        getStrategy()
            .clear();
      }
    }

    return accessToken;
  }

  public void saveToken(AccessToken accessToken) {
    // A null token is rejected here, before any serialization or write.
    Preconditions.checkNotNull(accessToken, "accessToken");
    try {
      JSONObject jsonObject = accessToken.toJson();
      preferences
          .edit()
          .putString("com.facebook.AccessTokenManager.CachedAccessToken", jsonObject.toString())
          .apply();
    } catch (JSONException e) {
      // Cannot save
    }
  }

  // Internal only methods
  public final boolean isSdkInitialized() {
    return Sdk.isInitialized();
  }

  // factory
  public static class StrategyFactory {
    /**
     * getStrategy calls this once; passing a different factory to the two-argument constructor
     * changes how the legacy strategy is built.
     */
    public TokenStrategy createStrategy() {
      return new TokenStrategy(Sdk.getApplicationContext());
    }
  }
}
