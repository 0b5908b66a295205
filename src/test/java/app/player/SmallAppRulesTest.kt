/*
 * Checks three small pieces under Robolectric with a plain Application: how DeviceIdProvider
 * chooses among Settings values, one DispatchingThunk case that updates a counter cell and a flag,
 * and an ActionThunk that checks the file a producer gives for a preferences store.
 * Settings.Secure is written through the app's content resolver just before each provider is read,
 * so every read sees the values just set.
 */
package app.player

import android.app.Application
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import device.DeviceIdProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import runtime.IntStateCell

/** ActionThunk 18 (the Fire TV device id) and DispatchingThunk 0 (writeFlag) and 10 (the debug settings store's file). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmallAppRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun deviceId(advertisingId: String, androidId: String): String {
        Settings.Secure.putString(app.contentResolver, "advertising_id", advertisingId)
        Settings.Secure.putString(app.contentResolver, "android_id", androidId)
        return DeviceIdProvider(app).deviceId
    }

    @Test fun fireTvDeviceIdPrefersTheAdvertisingIdThenTheAndroidIdThenAKeptInstallationId() {
        // The advertising id is trimmed before use, and a blank one falls through to the android
        // id.
        assertEquals("fire_advertising_id:ad-1", deviceId(" ad-1 ", "a-2"))
        assertEquals("fire_android_id:a-2", deviceId("", "a-2"))
        // The provider is built first and both settings are cleared inside also, so its deviceId
        // falls back to a generated installation id.
        val provider = DeviceIdProvider(app).also { deviceId("", "") }
        val installation = provider.deviceId
        // Thirty-six characters of hex digits and dashes is the length of a UUID string.
        assertTrue(installation, Regex("fire_installation_id:[0-9a-f-]{36}").matches(installation))
        // A second read returns the same id, so it is kept rather than made again.
        assertEquals(installation, provider.deviceId)
    }

    @Test fun writeFlagCaseRaisesTheCounterAndClearsTheFlag() {
        val counter = IntStateCell(1)
        val flag = mutableStateOf(true)
        // In a snapshot of its own: a write to the global snapshot would leave Compose's global write observer
        // waiting on an earlier test's main thread, and later tests' screens would stop recomposing
        Snapshot.withMutableSnapshot { DispatchingThunk(0, counter, flag).invoke() }
        // The counter went from 1 to 2 and the flag from true to false.
        assertEquals(2, counter.readValue())
        assertFalse(flag.value)
    }

    @Test fun debugSettingsStoreIsThePreferencesFileUnderDatastore() {
        val produce = DispatchingThunk(10, app, null)
        val file = ActionThunk(PreferencesFileProducer { produce.invoke() }, 16).invoke() as File
        // The producer's file must be datastore/debug_settings.preferences_pb under filesDir,
        // compared as absolute paths.
        assertEquals(File(app.filesDir, "datastore/debug_settings.preferences_pb").absoluteFile, file)
        val wrong = runCatching { ActionThunk(PreferencesFileProducer { File(app.filesDir, "debug_settings") }, 16).invoke() }
        // A file without that folder and name is refused with IllegalStateException instead of
        // being returned.
        assertTrue(wrong.exceptionOrNull() is IllegalStateException)
    }
}
