/** Stand-in for an outside callback adapter (obfuscated as callbacks.CallbackAdapter): a Callback for a context and mode. */
package callbacks

import android.content.Context

class CallbackAdapter(@JvmField val context: Context, @JvmField val mode: Int) : Callback
