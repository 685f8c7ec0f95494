/*
 * Declares what a handler of auth-domain task responses must supply: building a Uri from an Intent
 * and two strings, giving a Context, opening an HttpURLConnection, resolving a domain string, and
 * reporting either a result Uri with a value or an error Status.
 */
package auth.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Status;

import java.net.HttpURLConnection;
import java.net.URL;

import logging.TaggedLogger;

public interface AuthDomainTaskHandler {
    /**
     * As an interface field this is implicitly static and final, so every implementation shares
     * this one logger.
     */
    public static final TaggedLogger LOGGER = new TaggedLogger("FirebaseAuth", "GetAuthDomainTaskResponseHandler");

    Uri.Builder buildUri(Intent intent, String first, String second);

    Context getContext();

    void onError(String message, Status status);

    HttpURLConnection openConnection(URL url);

    void handleResult(Uri uri, String value);

    String resolveDomain(String value);
}
