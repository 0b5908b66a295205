/*
 * Only failure is reported, as a CommandError; success brings no call.
 */
package cast.extensions;

import command.CommandError;

/**
 * Told when connecting a sync client to its channel fails.
 */
public interface ConnectCallback {
    void onError(CommandError error);
}
