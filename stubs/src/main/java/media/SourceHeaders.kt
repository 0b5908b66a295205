/** Stand-in for a media source's request headers (invented name media.SourceHeaders). */
package media

open class SourceHeaders(@JvmField val headers: Map<String, String> = emptyMap())
