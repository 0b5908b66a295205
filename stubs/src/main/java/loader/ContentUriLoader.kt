/** Stand-in for Glide's UriLoader (invented package loader): loads content URIs through its fetcher factory. */
package loader

class ContentUriLoader(@JvmField val factory: Venue) : Loader
