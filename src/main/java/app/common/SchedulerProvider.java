package app.common;

import app.executor.ObserveScheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Supplies the scheduler returned by {@link ObserveScheduler#getScheduler()}.
 */
public class SchedulerProvider implements ObserveScheduler {

    @Override
    public Scheduler getScheduler() {
        // A new provider is built on each call but always hands out the same main-thread scheduler.
        return AndroidSchedulers.mainThread();
    }
}
