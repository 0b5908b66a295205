package app.config

import android.graphics.Bitmap

/** What HomeViewModel's feature flags hand on: the rewards QR image for a link (app.auth.QrCodeRepository). */
interface FeatureFlags {
    suspend fun fetchQrBitmap(url: String): Bitmap
}
