/** Stand-in for a RUM SDK's FeatureSdkCore (invented package sdkcore): its internal logger. */
package sdkcore

import logging.StorageLocation

fun interface SdkCore {
    fun internalLogger(): StorageLocation?
}
