/** Stand-in for Datadog's SdkCoreRegistry (invented package sdkregistry): the registered cores by name. */
package sdkregistry

import sdk.SdkCore

object SdkRegistry {
    @JvmField val registry = Registry()

    @JvmStatic fun getInstance(name: String?): SdkCore? = synchronized(registry) { registry.instances[name ?: "_dd.sdk_core.default"] }

    class Registry { @JvmField val instances = HashMap<String, SdkCore>() }
}
