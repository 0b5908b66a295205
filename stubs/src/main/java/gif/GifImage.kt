/** Stand-in for Glide's GifDrawable as its encoder reads it (invented name gif.GifImage): the GIF's decoder data. */
package gif

import java.nio.ByteBuffer

class GifImage(@JvmField val state: State) {
    class State(@JvmField val frameLoader: FrameLoader)

    class FrameLoader(@JvmField val decoder: Decoder)

    class Decoder(@JvmField val data: ByteBuffer)
}
