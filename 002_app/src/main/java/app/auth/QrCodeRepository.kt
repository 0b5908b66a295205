package app.auth

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.api.ApiService
import app.config.FeatureFlags
import java.io.IOException

/**
 * fetches qr code images from the api
 */
class QrCodeRepository(private val api: ApiService) : FeatureFlags {
    /** downloads the qr image as png and decodes it into a bitmap. */
    override suspend fun fetchQrBitmap(url: String): Bitmap {
        val body = api.fetchQrImage(url = url, format = "png")
        val length = body.contentLength()
        // The length is -1 when unknown. Anything above int range cannot fit in one byte array.
        if (length > Int.MAX_VALUE) {
            throw IOException("Cannot buffer entire body for content length: $length")
        }
        val bytes = body.source().use { it.readByteArray() }
        // A known length must match the bytes read, so a truncated body fails here before
        // decoding.
        if (length != -1L && length != bytes.size.toLong()) {
            throw IOException("Content-Length ($length) and stream length (${bytes.size}) disagree")
        }
        // decodeByteArray returns null for undecodable data.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Failed to decode QR image")
    }
}
