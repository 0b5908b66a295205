/** Stand-in for a RUM SDK's DatadogContext as the log writer reads it (invented package site): the site the SDK sends to. */
package site

open class SiteResolutionEvent(@JvmField val site: String)
