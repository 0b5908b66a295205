/** Stand-in for Datadog's SdkCore (invented name sdk.SdkCore). */
package sdk

interface SdkCore
