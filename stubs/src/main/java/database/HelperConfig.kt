/** Stand-in for AndroidX SupportSQLiteOpenHelper.Configuration (invented name database.HelperConfig). */
package database

class HelperConfig(
    @JvmField val context: Any?,
    @JvmField val name: Any?,
    @JvmField val callback: Any?,
    @JvmField val noBackupDirectory: Boolean,
    @JvmField val allowDataLoss: Boolean
)
