/*
 * Models the QR code's three states. Only Ready carries data, and a when over them can be
 * exhaustive.
 */
package app.playback

import android.graphics.Bitmap

/** The rewards QR code in the account overlay: loading, the fetched image, or failed. */
sealed interface RewardsQrState {
    data object Loading : RewardsQrState
    data class Ready(val bitmap: Bitmap) : RewardsQrState
    data object Failed : RewardsQrState
}
