/** Stand-in for a context-bound store (invented package storage): the application context, a mode and a flag. */
package storage

import android.content.Context

class ContextStore(context: Context, @JvmField val mode: Int, @JvmField val flag: Boolean) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
