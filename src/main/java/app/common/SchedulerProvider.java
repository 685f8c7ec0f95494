package app.common;

import app.executor.ObserveScheduler;

import wg.f_2;

/**
 * Supplies the scheduler returned by {@link ObserveScheduler#getScheduler()}.
 */
public class SchedulerProvider implements ObserveScheduler {

    @Override
    public f_2 getScheduler() {
        // Delegates to yg.a_2.b(); a new provider is built on each call but always hands out that
        // same source.
        return yg.a_2.b();
    }
}
