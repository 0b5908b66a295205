/** Stand-in for a media source request (invented name media.SourceRequest): a URI and headers. */
package media

class SourceRequest(@JvmField val uri: SourceUri? = null, @JvmField val headers: SourceHeaders? = null)
