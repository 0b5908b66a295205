/*
 * Shared threading helpers: a main-thread Handler, a growable cached pool for immediate work and a
 * one-thread scheduled pool for delayed work. Both pools are built with PoolThreadFactory.
 * logExecutorStatus logs the current thread name and the cached pool's active count, and swallows
 * any failure.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import logging.Logger2;
import threading.PoolThreadFactory;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public abstract
class ThreadUtil
{
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Counters for submitted and completed tasks; nothing shown here updates them.
     */
    public static final AtomicInteger submittedCount = new AtomicInteger(0);
    public static final AtomicInteger completedCount = new AtomicInteger(0);

    // can be reused if no tasks, idle reuse for 60 seconds, can create as many threads as needed 
    public static final ExecutorService executor = Executors.newCachedThreadPool(new PoolThreadFactory(2));
    /**
     * One core thread, so delayed tasks run one at a time in order of their due time.
     */
    public static final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1, new PoolThreadFactory(3));

    public static
    void logExecutorStatus(final String className)
    {
        try
        {
            // The cast holds because newCachedThreadPool returns a ThreadPoolExecutor. %03d pads
            // the count, so 7 prints as 007.
            Logger2.debug(className, String.format(Locale.US, "Executing runnable on Thread: %s, C = %03d",
                    Thread.currentThread().getName(), Integer.valueOf(((ThreadPoolExecutor) executor).getActiveCount())));
        }
        catch (Exception e) { /* Ignore */ }
    }

    static {
         // Without this policy, cancelled timeouts would stay queued until their delay ran out.
         scheduler.setRemoveOnCancelPolicy(true); // remove canceled tasks
    }
}
