package app.record;

import android.content.Context;

import javax.inject.Provider;

import session.Session;

/**
 * Provider of the asset reader that the tips repository reads from.
 */
public final class RecordModule implements Provider<Session> {
    public final Provider<Context> contextProvider;

    public RecordModule(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RecordModule create(Provider<Context> contextProvider) {
        return new RecordModule(contextProvider);
    }

    @Override
    public Session get() {
        return new Session(contextProvider.get());
    }
}
