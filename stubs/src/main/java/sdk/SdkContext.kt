/** Stand-in for Datadog's DatadogContext as session replay reads it (invented name sdk.SdkContext): each feature's context by name. */
package sdk

class SdkContext(@JvmField val featuresContext: Map<String, Map<String, Any?>>)
