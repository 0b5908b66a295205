/*
 * Reads the device id on first access of deviceId, by casting ActionThunk kind 18's result to
 * String, and then reuses it.
 */
package device

import android.content.Context
import app.player.ActionThunk

/**
 * The device id on Fire TV: the advertising id, else the Android id, else a random installation
 * id (ActionThunk kind 18), read once and kept for the life of the provider.
 */
class DeviceIdProvider(val context: Context) {
    val deviceId: String by lazy { ActionThunk(this, 18).invoke() as String }
}
