/*
 * Returns a new SmsRetrieverApiImpl for the given context on every call, never a cached one.
 */
package app.sms;

import android.content.Context;

import smsimpl.SmsRetrieverApiImpl;

public final class SmsRetrieverFactory {

    public static SmsRetrieverApi create(Context context){
        return new SmsRetrieverApiImpl(context);
    }
}
