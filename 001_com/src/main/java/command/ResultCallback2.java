/*
 * Receives a command's outcome: an untyped result on success, or a CommandError on failure.
 */
package command;

public
interface ResultCallback2
{
    void onSuccess(Object data);

    void onError(CommandError error);

}
