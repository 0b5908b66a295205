package cast.extensions;

import android.content.SharedPreferences;

/**
 * The receiver's local preferences ("clasp_local_preferences") and their editor, set at init.
 * The same pair as sharedPrefs / prefsEditor in Extensions.kt, which is not in the build yet.
 */
public final class LocalStorage {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
}
