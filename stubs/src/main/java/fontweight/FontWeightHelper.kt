/** Stand-in for Compose's font weight adjustment helper (obfuscated as fontweight.FontWeightHelper): the system's font weight adjustment (API 31). */
package fontweight

import android.content.res.Configuration

object FontWeightHelper {
    @JvmStatic fun getAdjustment(configuration: Configuration): Int = configuration.fontWeightAdjustment
}
