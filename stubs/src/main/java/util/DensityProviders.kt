/** Stand-in for Compose's Density(context) (obfuscated as util.DensityProviders): the context's display density and font scale. */
package util

import android.content.Context
import units.Density

object DensityProviders {
    @JvmStatic fun fromContext(context: Context) =
        Density(context.resources.displayMetrics.density, context.resources.configuration.fontScale)
}
