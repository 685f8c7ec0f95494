package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolTaskExecutor implements SubscribeScheduler {

    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    // Initial pool size.
    private static final int CORE_POOL_SIZE = 3;

    // Maximum pool size.
    private static final int MAX_POOL_SIZE = 5;

    // Time that the threads in the pool wait for more work before getting killed.
    private static final int KEEP_ALIVE_TIME = 10;

    // Queue to hold runnables.
    public final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    public final ThreadFactory threadFactory = new NamedThreadFactory();

    public final ThreadPoolExecutor executor;

    /**
     * The queue is unbounded, and ThreadPoolExecutor adds threads beyond the core only when the
     * queue is full. So at most 3 threads run; MAX_POOL_SIZE 5 and the 10 second keep-alive apply
     * only to threads beyond the core.
     */
    public ThreadPoolTaskExecutor() {

        // This pool has a fixed number of threads, a queue to hold the work, and a termination
        // policy on the threads.
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_UNIT,
                taskQueue, threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        // Null is rejected here with IllegalArgumentException before it reaches the pool.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }

        // Tasks queue without limit once all 3 core threads are busy.
        executor.execute(runnable);
    }

    /**
     * A factory that names its threads with the prefix "android_".
     */
    public static class NamedThreadFactory implements ThreadFactory {

        public int threadCount = 0;

        public NamedThreadFactory() {
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Each thread takes the next number: android_0, android_1, ...
            return new Thread(runnable, "android_" + threadCount++);
        }
    }
}
