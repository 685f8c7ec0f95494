/*
 * Declares the SMS retriever client. CLIENT_KEY, CLIENT_BUILDER and API are created once at class
 * load, with API joining the builder and key under the name "SmsRetriever.API". Subclasses
 * implement startSmsRetriever, which returns an AsyncResult<Void>.
 */
package app.sms;

import android.content.Context;

import async.AsyncResult;

import smsimpl.SmsRetrieverService;

public abstract class SmsRetrieverApi extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.d_2.c_2> {

    public static final com.google.android.gms.common.api.a_2.g_2<SmsRetrieverService> CLIENT_KEY =
            new com.google.android.gms.common.api.a_2.g_2<SmsRetrieverService>();

    /**
     * Because this is a SmsRetrieverClientFactory, the clients it builds are SmsRetrieverService
     * objects.
     */
    public static final com.google.android.gms.common.api.a_2.a_3<SmsRetrieverService, com.google.android.gms.common.api.a_2.d_2.c_2> CLIENT_BUILDER =
            new SmsRetrieverClientFactory();

    public static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> API =
            new com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2>("SmsRetriever.API", CLIENT_BUILDER, CLIENT_KEY);

    /**
     * Every instance passes the shared API constant, so all of them use the one key and factory.
     */
    public SmsRetrieverApi(Context context){
        super(context, API, null, com.google.android.gms.common.api.b_2.a_2.c);
    }

    public abstract AsyncResult<Void> startSmsRetriever();
}
