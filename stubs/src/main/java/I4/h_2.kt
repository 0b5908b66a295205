/** Stand-in for Coil's ImageRequest.Builder (obfuscated as I4.h_2): c is the data, b() turns the crossfade on, a() builds the coil.request.ImageRequest. */
package I4

import android.content.Context
import coil.request.ImageRequest

class h_2(private val context: Context) {
    @JvmField var c: Any? = null
    private var crossfade = false

    fun b() {
        crossfade = true
    }

    fun a(): ImageRequest = ImageRequest.Builder(context).data(c).crossfade(crossfade).build()
}
