/*
 * Runnable that runs a RetryCommand's wrapped command with a given callback once its scheduled
 * delay has passed. It reads the wrapped command through a weak reference. If that reference is
 * cleared, the callback gets a GENERIC_ERROR instead and nothing runs. delaySeconds is used only
 * in the log message.
 */
package command;

import app.support.CommandCallback;
import logging.Logger2;

import java.lang.ref.WeakReference;

public final
class RetryTask implements Runnable
{
    public final RetryCommand retryCommand;
    public final CommandCallback callback;
    public final WeakReference commandRef;
    public final long delaySeconds;

    public RetryTask(RetryCommand retryCommand, long delay, CommandCallback cb)
    {
        this.retryCommand = retryCommand;
        this.callback = cb;
        this.commandRef = new WeakReference<>(retryCommand.wrappedCommand);
        this.delaySeconds = delay;
    }

    @Override
    public final
    void run()
    {
        final Command futureCommand = (Command) commandRef.get();
        final CommandCallback cb = this.callback;

        // cb is never checked here, so this path assumes a non-null callback was passed to the
        // constructor.
        if (futureCommand == null) {
            Logger2.info(retryCommand.tag, "Unable to execute the task as real command is not valid");
            cb.onError(new CommandError(Command.Error.GENERIC_ERROR, "Real command is not valid"));
            return;
        }

        Logger2.debug(retryCommand.tag, "Trying command= " + futureCommand.getClass().getSimpleName() +
                " after waiting for " + this.delaySeconds + " seconds");

        // execute resets the wrapped command's retries, state and timer before running it, so each
        // attempt starts from CREATED.
        futureCommand.execute(cb);
    }
}
