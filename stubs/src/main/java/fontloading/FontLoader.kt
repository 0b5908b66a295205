/** Stand-in for androidx.core's ResourcesCompat font loading internals (obfuscated as fontloading.FontLoader): hands on to ResourcesCompat.getFont. */
package fontloading

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    /**
     * Ignores value, style and callback, which androidx.core's loader uses.
     */
    @JvmStatic fun load(context: Context, id: Int, value: TypedValue, style: Int, callback: Any?, isRequestFromLayoutInflator: Boolean): Typeface? =
        ResourcesCompat.getFont(context, id)
}
