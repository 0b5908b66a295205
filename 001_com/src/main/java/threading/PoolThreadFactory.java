/*
 * Builds daemon threads named by a prefix and a per-factory counter that starts at 1.
 */
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the receiver's threads by pool (2 executor, 3 scheduler) and makes them daemons, so they
 * don't keep the process alive.
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final int pool;
    private final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(int pool) {
        this.pool = pool;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Pool 3 gets the scheduler prefix and every other tag the pool prefix; the atomic counter
        // gives concurrent calls distinct numbers, e.g. vzb-pool-1 then vzb-pool-2.
        Thread thread = new Thread(runnable, (pool == 3 ? "vzb-scheduler-" : "vzb-pool-") + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
