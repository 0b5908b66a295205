package app.model

/** The app's name and version, shown in the account overlay. */
data class AppInfo(val versionName: String, val versionCode: Long)
