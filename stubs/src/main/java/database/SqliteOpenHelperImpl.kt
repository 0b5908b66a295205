/** Stand-in for AndroidX sqlite's FrameworkSQLiteOpenHelper.OpenHelper (invented package database): a platform SQLiteOpenHelper driven by the callback. */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import listeners.ListenerConfig

class SqliteOpenHelperImpl(
    context: Context,
    name: String?,
    @JvmField val listenerConfig: ListenerConfig,
    private val callback: SqliteConfig.SQLiteCallback,
    @JvmField val allowDataLoss: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    /**
     * Neither onConfigure nor onOpen reaches the callback, unlike AndroidX's helper.
     */
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)
}
