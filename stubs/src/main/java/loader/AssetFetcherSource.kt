/** Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (invented package loader): opens an asset as a fetcher. */
package loader

import android.content.res.AssetManager
import fetch.Fetcher

interface AssetFetcherSource {
    fun openAsset(manager: AssetManager, s: String): Fetcher
}
