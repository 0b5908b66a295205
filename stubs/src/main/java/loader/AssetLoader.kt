/** Stand-in for Glide's AssetUriLoader (invented package loader): loads file:///android_asset/ URIs through its fetcher source. */
package loader

import android.content.res.AssetManager

class AssetLoader(@JvmField val kind: Int, @JvmField val assets: AssetManager, @JvmField val source: AssetFetcherSource) : Loader
