/*
 * Returns a default value chosen by the fixed id, so one NoArgAction class can act as many
 * separate providers. invoke dispatches on id every time it runs. Most ids return a shared
 * INSTANCE or build a new object, a few only read a field and return a Boolean, and ids 13 and 14
 * throw instead of returning. Id 1 is the one branch that consults the SDK: it looks up the logs
 * feature and wraps either a configured EventPipeline or a NoOpHandler in a ScopedLogger. Ids
 * outside 0 to 28 fall through to the last branch.
 */
package app.provider2

import functions.NoArgAction

import logging.DataCategory

import core.ContextInfo

import dimens.DimensionValue

import errors.NoWhenBranchException

import app.callbacks.FeatureHolder

import logging.MigrationRunner

import logs.MissingFeatureMessage
import logs.ScopedLogger

import noop.NoOpHandler

import palette.Palette
import palette.PaletteDefaults

import pipeline.EventPipeline

import runtime.RuntimeErrors

import app.core.InputConnectionHolder

import scheme.AppColorScheme
import scheme.SchemeState

import app.sdk.SdkInstances

import selection.ClearedSelection
import selection.DefaultSelection
import selection.EmptySelection
import selection.InitialSelection
import selection.PendingSelection

import state.InitialState

import theme.ColorSchemes
import theme.ComponentColors
import theme.ContentDefaults
import theme.CornerShapes
import theme.RippleDefaults
import theme.ShapeDefaults
import theme.TextStyles

import tracking.TrackingConfig

import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.api.source.TextTrackDescription
import com.valsafen.android.internal.hesp.e0_2

import java.util.EnumSet

/**
 * id is the only state and is set once, so an instance always takes the same branch. Branches that
 * construct objects still return a new one on each call.
 */
class ProviderFactory(val id: Int) : NoArgAction {
    override fun invoke(): Any {
        when (id) {
            0 -> return EmptyDefault.INSTANCE
            1 -> {
                // getInstance is called with a null name, and its result is cast to ContextInfo. A
                // null result or one of another type makes this cast throw.
                val sdk = SdkInstances.getInstance(null as String?) as ContextInfo
                var featureHolder: FeatureHolder? = null
                // featureHolder stays null when getFeature finds nothing for logs. That null then
                // decides between logging a missing-feature message and building a pipeline.
                val pair = sdk.getFeature("logs")
                if (pair != null) {
                    featureHolder = pair.feature as FeatureHolder?
                }
                val interceptor = if (100.0f > 0.0f) {
                    if (featureHolder == null) {
                        // Without the logs feature, a MissingFeatureMessage is logged through the
                        // SDK's own logger and a NoOpHandler takes the interceptor's place, so the
                        // caller still receives a ScopedLogger.
                        MigrationRunner.log(
                            sdk.logger(),
                            5,
                            DataCategory.USER,
                            MissingFeatureMessage.INSTANCE,
                            null,
                            false as Boolean,
                            56
                        )
                        NoOpHandler(9)
                    } else {
                        // TrackingConfig takes the SDK's source and logger. The same sdk object is
                        // also set as the pipeline's context below.
                        val config = TrackingConfig(
                            sdk.source(),
                            sdk.logger()
                        )
                        val writer = (featureHolder as FeatureHolder).writer
                        val inputConnectionHolder =
                            InputConnectionHolder(100.0f)
                        // The pipeline is configured inside apply and becomes the value of this if
                        // expression. enabled, batched and sendOnClose are all set to true, and
                        // cache holds the InputConnectionHolder built just above.
                        EventPipeline().apply {
                            name = "AcmeJournal"
                            this.config = config
                            this.context = sdk
                            this.writer = writer
                            enabled = true
                            batched = true
                            sendOnClose = true
                            cache = inputConnectionHolder
                            limit = -1
                        }
                    }
                } else {
                    NoOpHandler(9)
                }
                // Every path through id 1 returns a new ScopedLogger around whichever interceptor
                // was chosen.
                return ScopedLogger(interceptor)
            }

            // Builds a color scheme in which every leading argument is 0; only the last two, -1
            // and 65535, differ.
            2 -> return ColorSchemes.colorScheme(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                -1,
                65535
            )

            3 -> {
                // Reading the field makes sure its holder class is initialized.
                val local = ColorSchemes.localColorScheme
                return true
            }

            4 -> {
                // As with id 3, the read of localRipple is only for its initialization side
                // effect, and the provider's value is true.
                val local = RippleDefaults.localRipple
                return true
            }

            // A new DimensionValue is built on each call. Ids 10 and 22 build one with 0 instead
            // of 48.
            5 -> return DimensionValue(48)
            6 -> {
                // This follows the same pattern as ids 3 and 4, but this provider yields false.
                val local = ContentDefaults.localContent
                return false
            }

            7 -> return ShapeDefaults.INSTANCE
            8 -> return TextStyles()
            9 -> return CornerShapes()
            10 -> return DimensionValue(0)
            11 -> return InitialState.INSTANCE
            // A new ComponentColors is built on each call, with three null arguments followed by
            // 32767.
            12 -> return ComponentColors(
                null,
                null,
                null,
                32767
            )

            13 -> {
                // This default has no value of its own to give, so reaching it always throws, and
                // the message names LocalSavedStateRegistryOwner.
                throw IllegalStateException(
                    "CompositionLocal LocalSavedStateRegistryOwner not present"
                )
            }

            14 -> {
                // If raise returns normally, the throw that follows still ends the branch, so id
                // 14 never yields a value.
                RuntimeErrors.raise("Unexpected call to default provider")
                throw NoWhenBranchException(0)
            }

            // Ids 15 to 19 each return the shared INSTANCE of a different selection class.
            15 -> return InitialSelection.INSTANCE
            16 -> return EmptySelection.INSTANCE
            17 -> return PendingSelection.INSTANCE
            18 -> return ClearedSelection.INSTANCE
            19 -> return DefaultSelection.INSTANCE
            20 -> {
                // Twenty-eight Palette colors are read into locals and then passed positionally,
                // so their order has to match the AppColorScheme constructor parameters.
                val primary = Palette.primary
                val onPrimary = Palette.onPrimary
                val primaryContainer = Palette.primaryContainer
                val onPrimaryContainer = Palette.onPrimaryContainer
                val inversePrimary = Palette.inversePrimary
                val secondary = Palette.secondary
                val onSecondary = Palette.onSecondary
                val secondaryContainer = Palette.secondaryContainer
                val onSecondaryContainer = Palette.onSecondaryContainer
                val tertiary = Palette.tertiary
                val onTertiary = Palette.onTertiary
                val tertiaryContainer = Palette.tertiaryContainer
                val onTertiaryContainer = Palette.onTertiaryContainer
                val background = Palette.background
                val onBackground = Palette.onBackground
                val surface = Palette.surface
                val onSurface = Palette.onSurface
                val surfaceVariant = Palette.surfaceVariant
                val onSurfaceVariant = Palette.onSurfaceVariant
                val inverseSurface = Palette.inverseSurface
                val inverseOnSurface = Palette.inverseOnSurface
                val error = Palette.error
                val onError = Palette.onError
                val errorContainer = Palette.errorContainer
                val onErrorContainer = Palette.onErrorContainer
                val outline = Palette.outline
                val outlineVariant = Palette.outlineVariant
                val scrim = Palette.scrim
                return AppColorScheme(
                    primary,
                    onPrimary,
                    primaryContainer,
                    onPrimaryContainer,
                    inversePrimary,
                    secondary,
                    onSecondary,
                    secondaryContainer,
                    onSecondaryContainer,
                    tertiary,
                    onTertiary,
                    tertiaryContainer,
                    onTertiaryContainer,
                    background,
                    onBackground,
                    surface,
                    onSurface,
                    surfaceVariant,
                    onSurfaceVariant,
                    primary,
                    inverseSurface,
                    inverseOnSurface,
                    error,
                    onError,
                    errorContainer,
                    onErrorContainer,
                    outline,
                    outlineVariant,
                    scrim
                )
            }

            21 -> return false
            22 -> return DimensionValue(0)
            23 -> return PaletteDefaults.INSTANCE
            // A fresh SchemeState is built on each call, unlike the shared PaletteDefaults
            // instance returned for id 23.
            24 -> return SchemeState()
            25 -> {
                // Reading the Companion only initializes TextTrackDescription. EnumSet.of returns
                // a new mutable set of four text track types, including NONE, so a caller changing
                // it does not affect later calls.
                val companion = TextTrackDescription.Companion
                return EnumSet.of(
                    TextTrackType.NONE,
                    TextTrackType.SRT,
                    TextTrackType.TTML,
                    TextTrackType.WEBVTT
                )
            }

            // Ids 26 to 28 return whatever a() on the named class produces, and nothing in this
            // method caches the result.
            26 -> return com.valsafen.android.internal.drm.l_2.a()
            27 -> return com.valsafen.android.internal.hesp.a_2.a()
            28 -> return com.valsafen.android.internal.hesp.b_2.a()
            else -> return e0_2.a()
        }
    }
}
