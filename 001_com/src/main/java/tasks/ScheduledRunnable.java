/*
 * Runs a wrapped task, counting each run in ThreadUtil's shared counters and logging, then
 * swallowing, anything it throws.
 */
package tasks;

import executor.ThreadUtil;
import logging.Logger2;

/**
 * Runs a task on the receiver's pool or scheduler and logs what it throws instead of letting it
 * end the thread; priority is the tag of the pool (1 executor, 2 scheduler).
 */
public final class ScheduledRunnable implements Runnable {
    public final Runnable task;
    public final int priority;

    public ScheduledRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public void run() {
        ThreadUtil.submittedCount.incrementAndGet();
        try {
            task.run();
        } catch (Throwable t) {
            Logger2.log("VZBSDK_ScheduledRunnable", "Task " + task + " failed", 6, t);
        } finally {
            // In finally, so a failed task still counts as completed; submitted minus completed is
            // the number of runs still in progress.
            ThreadUtil.completedCount.incrementAndGet();
        }
    }
}
