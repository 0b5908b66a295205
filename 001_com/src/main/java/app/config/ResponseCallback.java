/*
 * Result callback whose behaviour depends on the type code passed in. With 0, it logs the IPv6
 * address on success or the error code on failure; any other code ignores both outcomes.
 */
package app.config;

import command.CommandError;
import command.ResultCallback2;

import logging.Logger2;

public final class ResponseCallback implements ResultCallback2 {

    // 0 reports the result of the IPv6 lookup; other values ignore the result.
    public final int type;

    public ResponseCallback(int i) {
        super();
        this.type = i;
    }

    private void ignoreError(CommandError error) {}

    @Override
    public void onSuccess(Object response) {
        switch (type) {
            case 0: {
                // The response must be a String or the cast throws; a null address is not logged.
                String address = (String) response;
                if (address != null) {
                    Logger2.info(
                            "d", "Fetching IPv6 address successful, IPv6 = ".concat(address));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(CommandError error) {
        switch (type) {
            case 0:
                // Reads error.code directly, so error must be non-null for type 0.
                Logger2.info(
                        "d", "Fetching IPv6 Address failed with error = "
                        + error.code);
                return;
            default:
                return;
        }
    }
}
