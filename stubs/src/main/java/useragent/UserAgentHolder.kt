/** Stand-in for a RUM SDK's user-agent source (invented package useragent): the SDK version and the device's OS version, model and build id. */
package useragent

class UserAgentHolder(@JvmField val sdkVersion: String, @JvmField val device: Device) {
    interface Device {
        fun osVersion(): String
        fun model(): String
        fun buildId(): String
    }
}
