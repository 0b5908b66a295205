package command;

import app.support.CommandCallback;
import executor.ThreadUtil;
import logging.Logger2;
import tasks.ScheduledRunnable;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>A wrapper command that runs another command after an exponentially growing delay.</p>
 * <p>The first attempt runs without delay, the second after one second, and each
 * further attempt waits twice as long as the one before.</p>
 */
public final
class RetryCommand extends Command
{
    public final Command wrappedCommand;

    /**
     * The base factor used for exponential backoff calculations.
     * The delay is multiplied by this factor with each retry.
     */
    public final int backoffFactor = 2;
    public long currentDelay = 0L; // Current calculated backoff delay
    public final AtomicInteger attemptCount = new AtomicInteger(-1);
    public ScheduledFuture retryTask; // Task that is currently scheduled

    public RetryCommand(Command wrappedCommand)
    {
        this.wrappedCommand = wrappedCommand;
    }

    @Override
    public final
    void runCommand(final CommandCallback cb)
    {
        // Counter starts at -1, so the first call makes it 0 and runs with no delay.
        attemptCount.getAndIncrement();

        // implement the exponential backoff algorithm and update the current delay
        // using the backoffFactor
        if(attemptCount.get() == 1 && backoffFactor != 0) {
            currentDelay = 1L;
        } else {
            currentDelay = currentDelay * backoffFactor;
        }

        // Attempt 0 ignores currentDelay, which is still 0 at that point.
        long actualDelay = attemptCount.get() == 0 ? 0L : this.currentDelay;
        final RetryTask task = new RetryTask(this, actualDelay, cb);

        Logger2.info(tag, "Scheduling future task for the command" + this.wrappedCommand.getClass().getSimpleName() +
                " to run after " + actualDelay + " seconds");

        retryTask = ThreadUtil.scheduler.schedule(new ScheduledRunnable(task, 2),
                                        actualDelay, TimeUnit.SECONDS);
    }

    @Override
    public final
    void cancelTimer()
    {
        // Cancels the pending retry without interrupting one that is already running, then clears
        // the base timeout.
        if (this.retryTask != null)
        {
            Logger2.debug(this.tag, "Resetting the current retry delay task");
            this.retryTask.cancel(false);
            this.retryTask = null;
        }

        super.cancelTimer();
    }
}
