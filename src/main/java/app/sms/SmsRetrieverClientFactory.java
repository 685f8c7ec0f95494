/*
 * Creates a SmsRetrieverService for a connection from the context, looper, client settings and
 * both connection listeners; SmsRetrieverApi holds one instance as its CLIENT_BUILDER.
 */
package app.sms;

import android.content.Context;
import android.os.Looper;

import smsimpl.SmsRetrieverService;

import connection.ConnectionFailureListener;
import connection.ConnectionListener;

import config.ClientConfig;

public final class SmsRetrieverClientFactory extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, ClientConfig clientSettings,
                                           Object options, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        return new SmsRetrieverService(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
