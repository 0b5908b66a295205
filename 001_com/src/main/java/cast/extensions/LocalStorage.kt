/*
 * Exposes the preferences and editor through getters read on every access, so both stay null until
 * init assigns the underlying fields.
 */
package cast.extensions

import android.content.SharedPreferences

/**
 * The receiver's local preferences ("clasp_local_preferences") and their editor under the name MetricsAdapter
 * reads (PreferenceStore): the one pair that Extensions.kt holds as sharedPrefs / prefsEditor, set at init.
 */
object LocalStorage {
    val preferences: SharedPreferences? get() = sharedPrefs
    val editor: SharedPreferences.Editor? get() = prefsEditor
}
