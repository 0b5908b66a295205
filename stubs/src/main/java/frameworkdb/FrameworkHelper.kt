/** Stand-in for AndroidX FrameworkSQLiteOpenHelper (invented name frameworkdb.FrameworkHelper): the open helper over the platform's SQLite. */
package frameworkdb

import android.content.Context
import callbacks.ErrorHandler
import database.OpenHelper

class FrameworkHelper(
    @JvmField val context: Context?,
    @JvmField val name: String?,
    @JvmField val callback: ErrorHandler?,
    @JvmField val noBackupDirectory: Boolean,
    @JvmField val allowDataLoss: Boolean
) : OpenHelper
