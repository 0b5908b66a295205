/** Stand-in for Kronos's SharedPreferenceSyncResponseCache (invented name prefs.PreferenceStore): its preferences. */
package prefs

open class PreferenceStore(@JvmField val preferences: Any)
