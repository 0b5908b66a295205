/** Stand-in for the capability resolver (invented package capabilities): resolves a capability broadcast into its action. */
package capabilities

import android.content.Context
import android.content.Intent

object CapabilityResolver {
    @JvmStatic fun resolve(context: Context, intent: Intent, settings: Any?, routing: Any?): Any? = intent.action
}
