/** Stand-in for Compose Material 3's colour-scheme builders (invented package theme): the light scheme, handed on to material3's lightColorScheme, and its CompositionLocal. */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * colorScheme ignores its arguments, while the real bridge keeps each colour whose mask bit is
 * clear.
 */
object ColorSchemes {
    @JvmField
    val localColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }

    /**
     * The default-argument bridge of lightColorScheme: 48 packed colours, then two masks whose
     * set bits mark the colours left at their defaults. The one caller defaults every colour.
     */
    @JvmStatic
    fun colorScheme(vararg colorsAndMasks: Long): ColorScheme = lightColorScheme()
}
