/** Stand-in for Datadog's SDK context info (invented name sdk.ContextInfo). */
package sdk

class ContextInfo
