/** Stand-in for Datadog's DatadogContext (invented name sdk.DatadogContext): the SDK state an event mapper is chosen for. */
package sdk

class DatadogContext
