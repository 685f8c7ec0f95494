/*
 * Supplies an RxJava Scheduler through its single getter.
 */
package app.executor;

import io.reactivex.Scheduler;

public interface ObserveScheduler {
    Scheduler getScheduler();
}
