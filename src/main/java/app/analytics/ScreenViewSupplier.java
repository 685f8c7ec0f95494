/*
 * A Callable that builds a new ScreenViewEvent from the source's payload on each call; the payload
 * is read at call time, not at construction.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class ScreenViewSupplier implements Callable {
    public final ScreenSource source;

    public ScreenViewSupplier(ScreenSource screenSource) {
        this.source = screenSource;
    }

    @Override
    public final Object call() {
        ScreenSource screenSource = this.source;
        return new ScreenViewEvent(screenSource.payload);
    }
}
