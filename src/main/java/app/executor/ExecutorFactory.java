package app.executor;

import javax.inject.Provider;

public final class ExecutorFactory implements Provider<ThreadPoolTaskExecutor> {

    /**
     * A single shared factory. Only the factory is shared; each pool comes from get.
     */
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    /**
     * Gets a {@link Provider} instance for {@link ThreadPoolTaskExecutor}.
     *
     * @return a {@link Provider} instance for {@link ThreadPoolTaskExecutor}.
     */
    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Gets a new {@link ThreadPoolTaskExecutor}.
     *
     * @return a new {@link ThreadPoolTaskExecutor}
     */
    public static ThreadPoolTaskExecutor newExecutor() {
        return new ThreadPoolTaskExecutor();
    }

    @Override
    public ThreadPoolTaskExecutor get() {
        // Every call builds a separate pool with its own threads, so callers must keep the
        // instance they use.
        return newExecutor();
    }
}
