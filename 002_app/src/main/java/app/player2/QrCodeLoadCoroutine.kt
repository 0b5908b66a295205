/*
 * Drives the QR state to Loading, then to Ready with the fetched bitmap, or to Failed with a
 * logged error when the fetch throws.
 */
package app.player2

import android.util.Log
import app.playback.RewardsQrState

/**
 * Fetches and applies a QR code bitmap for [qrText].
 */
internal suspend fun qrCodeLoadCoroutine(viewModel: PlaybackViewModel, qrText: String) {
    // Loading is set before the fetch, so observers see it while the fetch suspends.
    viewModel.qrState.value = RewardsQrState.Loading
    val result = runCatching { viewModel.qrRepository.fetchQrBitmap(qrText) }
    result.onSuccess { bitmap ->
        viewModel.qrState.value = RewardsQrState.Ready(bitmap)
    }
    result.onFailure { e ->
        Log.e("PlayerViewModel", "Failed to load QR code", e)
        viewModel.qrState.value = RewardsQrState.Failed
    }
}
