package app.record;

import android.content.Context;

import javax.inject.Provider;

import session.Session;

/**
 * Provider of the asset reader that the tips repository reads from.
 */
public final class SessionFactory implements Provider<Session> {
    public final Provider<Context> contextProvider;

    public SessionFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SessionFactory create(Provider<Context> contextProvider) {
        return new SessionFactory(contextProvider);
    }

    @Override
    public Session get() {
        return new Session(contextProvider.get());
    }
}
