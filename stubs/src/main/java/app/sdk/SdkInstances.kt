/** Stand-in for a RUM/logging SDK's instance registry (named app.sdk.SdkInstances by the compiled app): with no SDK initialised, every name gets the no-op core, which has no features and logs to logcat. */
package app.sdk

import core.ContextInfo
import java.util.UUID
import logging.StorageLocation

object SdkInstances {
    private val noOpCore = object : ContextInfo {
        private val logger = StorageLocation.Logcat("SdkCore")

        override fun getFeature(name: String): ContextInfo.Feature? = null

        override fun logger(): StorageLocation = logger

        override fun source(): String = "android"

        override fun updateId(id: UUID) {}
    }

    @JvmStatic
    fun getInstance(name: String?): Any = noOpCore
}
