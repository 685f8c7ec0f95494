/*
 * An Executor type that ThreadPoolTaskExecutor implements to run submitted Runnables.
 */
package app.executor;

import java.util.concurrent.Executor;

public interface SubscribeScheduler extends Executor {
}
