/** Stand-in for Compose Material 3's colour tokens (invented package palette): each colour packed as a Long, read from material3's dark colour scheme. */
package palette

import androidx.compose.material3.darkColorScheme

object Palette {
    private val scheme = darkColorScheme()

    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val onPrimary = scheme.onPrimary.value.toLong()
    @JvmField val primaryContainer = scheme.primaryContainer.value.toLong()
    @JvmField val onPrimaryContainer = scheme.onPrimaryContainer.value.toLong()
    @JvmField val inversePrimary = scheme.inversePrimary.value.toLong()
    @JvmField val secondary = scheme.secondary.value.toLong()
    @JvmField val onSecondary = scheme.onSecondary.value.toLong()
    @JvmField val secondaryContainer = scheme.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = scheme.onSecondaryContainer.value.toLong()
    @JvmField val tertiary = scheme.tertiary.value.toLong()
    @JvmField val onTertiary = scheme.onTertiary.value.toLong()
    @JvmField val tertiaryContainer = scheme.tertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer = scheme.onTertiaryContainer.value.toLong()
    @JvmField val background = scheme.background.value.toLong()
    @JvmField val onBackground = scheme.onBackground.value.toLong()
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val surfaceVariant = scheme.surfaceVariant.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
    @JvmField val inverseSurface = scheme.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface = scheme.inverseOnSurface.value.toLong()
    @JvmField val error = scheme.error.value.toLong()
    @JvmField val onError = scheme.onError.value.toLong()
    @JvmField val errorContainer = scheme.errorContainer.value.toLong()
    @JvmField val onErrorContainer = scheme.onErrorContainer.value.toLong()
    @JvmField val outline = scheme.outline.value.toLong()
    @JvmField val outlineVariant = scheme.outlineVariant.value.toLong()
    @JvmField val scrim = scheme.scrim.value.toLong()
}
