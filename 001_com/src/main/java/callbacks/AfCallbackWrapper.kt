/*
 * Logs the error code of a failed connect, sets reported, and then forwards the same error. The
 * wrapped callback therefore already sees reported as true, and this class never clears it.
 */
package callbacks

import cast.extensions.AppAdapterExtension
import cast.extensions.ConnectCallback
import command.CommandError
import logging.Logger2

/** The connect callback of an Af adapter extension: logs a failed connect, then hands it on. */
class AfCallbackWrapper(
    @JvmField val extension: AppAdapterExtension,
    @JvmField val callback: ConnectCallback,
    @JvmField var reported: Boolean
) : ConnectCallback {
    override fun onError(error: CommandError) {
        Logger2.warn("VZBSDK_AppAdapterExtension", "Connect failed for $extension: " + error.code)
        reported = true
        callback.onError(error)
    }
}
