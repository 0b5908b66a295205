/** Stand-in for a RUM SDK's DatadogContext (invented package sdkcontext): the features' context maps and the user's info. */
package sdkcontext

class SdkContext(@JvmField val featuresContext: Map<String, Map<String, Any?>>, @JvmField val userInfo: UserInfo) {
    class UserInfo(@JvmField val id: String?)
}
