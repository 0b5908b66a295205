/** Stand-in for AndroidX sqlite's FrameworkSQLiteOpenHelper settings (invented package database). */
package database

import android.content.Context

class SqliteConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SQLiteCallback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLoss: Boolean,
) {
    @JvmField
    var writeAheadLoggingEnabled = false

    /** AndroidX sqlite's SupportSQLiteOpenHelper.Callback: the schema version and its creation. */
    abstract class SQLiteCallback(@JvmField val version: Int) {
        abstract fun onCreate(db: android.database.sqlite.SQLiteDatabase)

        /**
         * This has an empty default, whereas in AndroidX sqlite onUpgrade is abstract.
         */
        open fun onUpgrade(db: android.database.sqlite.SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
