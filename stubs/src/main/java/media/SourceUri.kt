/** Stand-in for a media source's URI (invented name media.SourceUri). */
package media

open class SourceUri(@JvmField val uri: String = "")
