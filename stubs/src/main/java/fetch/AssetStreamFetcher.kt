/** Stand-in for Glide's AssetPathFetcher (invented package fetch): opens an asset by its path. */
package fetch

import android.content.res.AssetManager
import java.io.InputStream

class AssetStreamFetcher(private val assets: AssetManager, private val path: String, @JvmField val kind: Int) : Fetcher {
    override fun open(): InputStream = assets.open(path)
}
