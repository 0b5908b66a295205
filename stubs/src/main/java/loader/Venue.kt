/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory (invented package loader): builds the fetcher for a local URI. */
package loader

import android.net.Uri
import fetch.Fetcher

interface Venue {
    fun createUrlFetcher(uri: Uri): Fetcher
}
