/*
 * Base for asynchronous commands with an optional timeout. executeInternal stores the caller's
 * callback weakly and moves a CREATED command to STARTED. When timeoutMillis is not -1, it
 * schedules a timeout on the shared scheduler. It then hands runCommand a CommandCallback wrapping
 * the command and the callback. handleTimeout finishes a STARTED command with an EXCEEDED_TIMEOUT
 * error and ignores expirations that arrive after that. The lock on the command object guards
 * state and the timer field.
 */
package command;

import app.broadcast.ActionRunnable;
import app.support.CommandCallback;
import executor.ThreadUtil;
import logging.Logger2;
import tasks.ScheduledRunnable;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract
class Command
{
    /**
     * Held weakly, so a pending command does not keep its caller's callback alive.
     */
    public WeakReference callbackRef;
    public final String tag = this.getClass().getSimpleName();
    public int maxRetries = 1;
    /**
     * Stays -1 until the first reset copies maxRetries into it.
     */
    public int retriesLeft = -1;
    public ErrorPredicate retryCondition = null;
    /**
     * -1 means no timeout is scheduled.
     */
    public long timeoutMillis = -1;
    public int state = State.CREATED;
    public ScheduledFuture timeoutTask = null;

    // Runs the command with a fresh retry count and state.
    public void execute(ResultCallback2 callback)
    {
        this.executeInternal(callback, true);
    }

    public final void executeInternal(ResultCallback2 callback, boolean resetRetries)
    {
        // When false, retriesLeft, state and any running timer are kept. Because state is then no
        // longer CREATED, no second timeout is scheduled.
        if (resetRetries)
        {
            this.retriesLeft = this.maxRetries;

            synchronized (this) {
                this.state = State.CREATED;
                this.cancelTimer();
            }
        }

        Logger2.debug(tag, "Executing command with retries=" + (this.retriesLeft) +
                " and timeout=" + this.timeoutMillis);

        synchronized (this)
        {
            this.callbackRef = new WeakReference<>(callback);

            // Only a CREATED command starts the timer, so repeated calls while STARTED keep the
            // first deadline.
            if (this.state == State.CREATED)
            {
                this.state = State.STARTED;
                if (this.timeoutMillis != -1)
                {
                    ActionRunnable timeoutAction = new ActionRunnable(this);

                    ScheduledRunnable scheduled = new ScheduledRunnable(timeoutAction, 2);

                    // Example: timeoutMillis 5000 runs the timeout action on the single scheduler
                    // thread after five seconds, unless cancelTimer runs first.
                    this.timeoutTask = ThreadUtil.scheduler.schedule(scheduled, this.timeoutMillis, TimeUnit.MILLISECONDS);
                }
            }
        }

        // Called outside the lock, so runCommand does not hold the monitor that handleTimeout
        // needs.
        this.runCommand(new CommandCallback(this, callback));
    }

    public
    void cancelTimer()
    {
        if (this.timeoutTask != null)
        {
            Logger2.debug(tag, "Resetting timer");
            // cancel(false) does not interrupt a timeout action that is already running.
            this.timeoutTask.cancel(false);
            this.timeoutTask = null;
        }
    }

    public static
    void handleTimeout(final Command command, final ResultCallback2 cb)
    {
        synchronized (command)
        {
            // The state check reports the timeout at most once per run and turns late timer
            // firings into no-ops.
            if (command.state == State.STARTED)
            {
                Logger2.info(command.tag, "Command timed out");

                command.state = State.FINISHED;
                command.cancelTimer();

                // A null callback still finishes the command, just without any report.
                if (cb != null)
                {
                    cb.onError(new CommandError(Error.EXCEEDED_TIMEOUT, "Command timed out"));
                }
            }
            else
            {
                Logger2.debug(command.tag, "IGNORE: Timer expired after command finished");
            }
        }
    }

    public
    abstract void runCommand(CommandCallback callback);

    /**
     * Values move from CREATED to STARTED on execute and to FINISHED on timeout.
     */
    interface State
    {
        int CREATED = 1;
        int STARTED = 2;
        int FINISHED = 3;
    }

    protected
    interface Error
    {
        String EXCEEDED_TIMEOUT = "EXCEEDED_TIMEOUT";
        String GENERIC_ERROR = "GENERIC_ERROR";
    }
}
