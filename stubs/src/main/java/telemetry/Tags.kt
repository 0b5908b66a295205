/** Stand-in for a RUM SDK's unbound internal logger (invented package telemetry): logs to logcat when no SDK instance is at hand. */
package telemetry

import logging.StorageLocation

object Tags {
    @JvmField
    val fallbackLogger: StorageLocation = StorageLocation.Logcat("Datadog")
}
