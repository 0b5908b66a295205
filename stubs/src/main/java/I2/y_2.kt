/** Stand-in for Media3's MediaCodecUtil (obfuscated as I2.y_2): d() lists the decoders of a MIME type, through Media3. */
package I2

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

object y_2 {
    /** A decoder; a is its codec name. */
    class Info(@JvmField val a: String)

    @JvmStatic
    fun d(mimeType: String, secure: Boolean, tunneling: Boolean): List<Info> = try {
        MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling).map { Info(it.name) }
    } catch (e: MediaCodecUtil.DecoderQueryException) {
        throw w_2(e)
    }
}
