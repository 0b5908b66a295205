/*
 * Implements a single three-argument function type whose behavior is fixed by the index given at
 * construction, so one class can serve as many different callbacks. Indexes 1, 2 and 14 act as
 * measure policies: they take a MeasureScope, a Measurable and Constraints and return the result
 * of layout. Index 3 closes a Path. Every other index is a composable body that takes a receiver,
 * the current Composer and an Int of change flags, and either runs its content or calls
 * skipToGroupEnd on that same Composer. Every case casts its arguments first, so passing the wrong
 * types throws ClassCastException before any work is done.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import com.valsafen.android.ui.AudioTrackMenu
import com.valsafen.android.ui.LanguageMenu
import com.valsafen.android.ui.MenuScope
import com.valsafen.android.ui.PlaybackRateMenu
import com.valsafen.android.ui.QualityMenu
import com.valsafen.android.ui.R
import com.valsafen.android.ui.SettingsMenu
import com.valsafen.android.ui.SubtitleMenu
import com.valsafen.android.ui.theme.ValsaFenTheme

// Several composable and layout lambda bodies in one class; [index] selects which one runs.
class MenuContentLambda(
    @JvmField val index: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit for the composable and path cases and the MeasureResult from layout for the
     * measure cases; any index outside 0 to 15, negatives included, falls through to the else
     * body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.index) {
            0 -> {
                val `$this$AnimatedVisibility` = p1 as AnimatedVisibilityScope
                val `$composer` = p2 as Composer
                // The flags are cast but not read, and the hint always gets 0 as its own flags.
                p3 as Int
                PressForOptionsHint(`$composer`, 0)
                return Unit
            }
            1 -> {
                val `$this$Layout` = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The padding is read from U.b_2.a and rounded to whole pixels with this scope's
                // density, so it scales with screen density.
                val paddingPx = with(`$this$Layout`) { U.b_2.a.roundToPx() }
                // Measured wider by the padding on both sides, then reported narrower again.
                val looseConstraints =
                    constraints.offset(2 * paddingPx, 0)
                // With 8 px padding and a max width of 300, the child is measured against a max of
                // 316 while heights pass through unchanged.
                val placeable = measurable.measure(looseConstraints)
                // Continuing that example, a 316 px placeable is reported as 300, so the parent
                // sees the original width while the child stays wider.
                val width = placeable.width - 2 * paddingPx
                val height = placeable.height
                // The placement block receives the padding and 1, where the vertical case passes
                // 0.
                return `$this$Layout`.layout(width, height, emptyMap(), U.a_2(paddingPx, 1, placeable))
            }
            2 -> {
                val `$this$Layout` = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Same as index 1 on the vertical axis, with the padding read from U.b_2.b.
                val paddingPx = with(`$this$Layout`) { U.b_2.b.roundToPx() }
                // Measured taller by the padding on both sides, then reported shorter again.
                val looseConstraints =
                    constraints.offset(0, 2 * paddingPx)
                val placeable = measurable.measure(looseConstraints)
                // With 10 px padding and a max height of 200, the child is measured up to 220 and
                // reported as 200.
                val height = placeable.height - 2 * paddingPx
                return `$this$Layout`.layout(placeable.width, height, emptyMap(), U.a_2(paddingPx, 0, placeable))
            }
            3 -> {
                val path = p1 as Path
                // Size and layout direction are type-checked but unused, so the outline is
                // whatever the path already holds plus a closing segment.
                p2 as Size
                p3 as LayoutDirection
                path.close()
                return Unit
            }
            4 -> {
                val `$this$openMenu` = p1 as MenuScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                // When neither bit 2 nor bit 4 is set, the receiver's change state is unknown, so
                // it is compared here; bit 8 chooses changedInstance over changed, and the result
                // records 4 for changed or 2 for unchanged.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` =
                        `$dirty` or if (if ((`$dirty` and 8) == 0) `$composer`.changed(`$this$openMenu`) else `$composer`.changedInstance(`$this$openMenu`)) 4 else 2
                }
                // Masked with 19, the flags equal 18 only when bits 16 and 2 are set and bits 1
                // and 4 are clear, meaning the receiver is unchanged; for example, 18 can skip,
                // while 20 gives 16 and runs.
                if (`$composer`.shouldExecute((`$dirty` and 19) != 18, `$dirty` and 1)) {
                    // Masking with 14 forwards only the receiver's bits 2, 4 and 8 to the menu.
                    LanguageMenu(`$this$openMenu`, `$composer`, `$dirty` and 14)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val `$this$openMenu` = p1 as MenuScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if ((`$dirty` and 6) == 0) {
                    `$dirty` =
                        `$dirty` or if (if ((`$dirty` and 8) == 0) `$composer`.changed(`$this$openMenu`) else `$composer`.changedInstance(`$this$openMenu`)) 4 else 2
                }
                // Same flag handling as index 4; only the menu shown differs.
                if (`$composer`.shouldExecute((`$dirty` and 19) != 18, `$dirty` and 1)) {
                    AudioTrackMenu(`$this$openMenu`, `$composer`, `$dirty` and 14)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val `$this$openMenu` = p1 as MenuScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if ((`$dirty` and 6) == 0) {
                    `$dirty` =
                        `$dirty` or if (if ((`$dirty` and 8) == 0) `$composer`.changed(`$this$openMenu`) else `$composer`.changedInstance(`$this$openMenu`)) 4 else 2
                }
                // Same flag handling as index 4, showing the subtitle menu.
                if (`$composer`.shouldExecute((`$dirty` and 19) != 18, `$dirty` and 1)) {
                    SubtitleMenu(`$this$openMenu`, `$composer`, `$dirty` and 14)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                // The button receiver is compared only with changed; unlike the menu cases, bit 8
                // is not consulted.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` =
                        `$dirty` or if (`$composer`.changed(`$this$Button`)) 4 else 2
                }
                if (`$composer`.shouldExecute((`$dirty` and 19) != 18, `$dirty` and 1)) {
                    // Indexes 7 and 8 are identical except for the theme color passed here.
                    T.r_2.b(
                        e4.a_2.U(),
                        null,
                        G.e0_2.i(Modifier, 12f).then(G.i0_2()),
                        ValsaFenTheme.playerColors(
                            `$composer`,
                            6
                        ).liveButtonLive,
                        `$composer`,
                        48,
                        0
                    )
                    G.K_2.e(`$composer`, G.e0_2.k(Modifier, 4f))
                    val textModifier = G.i0_2()
                    // The label comes from the string resource, which is the same in both button
                    // variants.
                    T.E0_2.b(
                        e4.a_2.n0(`$composer`, R.string.valsafen_ui_btn_live),
                        textModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        `$composer`, 0, 131068
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if ((`$dirty` and 6) == 0) {
                    `$dirty` =
                        `$dirty` or if (`$composer`.changed(`$this$Button`)) 4 else 2
                }
                if (`$composer`.shouldExecute((`$dirty` and 19) != 18, `$dirty` and 1)) {
                    // Differs from index 7 only in using liveButtonDvr instead of liveButtonLive.
                    T.r_2.b(
                        e4.a_2.U(),
                        null,
                        G.e0_2.i(Modifier, 12f).then(G.i0_2()),
                        ValsaFenTheme.playerColors(
                            `$composer`,
                            6
                        ).liveButtonDvr,
                        `$composer`,
                        48,
                        0
                    )
                    G.K_2.e(`$composer`, G.e0_2.k(Modifier, 4f))
                    val textModifier = G.i0_2()
                    T.E0_2.b(
                        e4.a_2.n0(`$composer`, R.string.valsafen_ui_btn_live),
                        textModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        `$composer`, 0, 131068
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val `$this$openMenu` = p1 as MenuScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if ((`$dirty` and 6) == 0) {
                    `$dirty` =
                        `$dirty` or if (if ((`$dirty` and 8) == 0) `$composer`.changed(`$this$openMenu`) else `$composer`.changedInstance(`$this$openMenu`)) 4 else 2
                }
                // Same flag handling as index 4, showing the settings menu.
                if (`$composer`.shouldExecute((`$dirty` and 19) != 18, `$dirty` and 1)) {
                    SettingsMenu(`$this$openMenu`, `$composer`, `$dirty` and 14)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val `$this$openMenu` = p1 as MenuScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if ((`$dirty` and 6) == 0) {
                    `$dirty` =
                        `$dirty` or if (if ((`$dirty` and 8) == 0) `$composer`.changed(`$this$openMenu`) else `$composer`.changedInstance(`$this$openMenu`)) 4 else 2
                }
                // Same flag handling as index 4, showing the quality menu.
                if (`$composer`.shouldExecute((`$dirty` and 19) != 18, `$dirty` and 1)) {
                    QualityMenu(`$this$openMenu`, `$composer`, `$dirty` and 14)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val `$this$openMenu` = p1 as MenuScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if ((`$dirty` and 6) == 0) {
                    `$dirty` =
                        `$dirty` or if (if ((`$dirty` and 8) == 0) `$composer`.changed(`$this$openMenu`) else `$composer`.changedInstance(`$this$openMenu`)) 4 else 2
                }
                // Same flag handling as index 4, showing the playback rate menu.
                if (`$composer`.shouldExecute((`$dirty` and 19) != 18, `$dirty` and 1)) {
                    PlaybackRateMenu(`$this$openMenu`, `$composer`, `$dirty` and 14)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                // There is no receiver check here; masked with 17, the flags equal 16 only when
                // bit 16 is set and bit 1 is clear, so 16 can skip and 17 runs.
                if (`$composer`.shouldExecute((`$dirty` and 17) != 16, `$dirty` and 1)) {
                    // The text is the literal "Retry" rather than an R.string resource, unlike the
                    // live label.
                    b4.Q.b(
                        "Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        `$composer`, 6, 0, 131070
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // The receiver is cast but never used in the body.
                val it = p1 as T.x0_2
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if (`$composer`.shouldExecute((`$dirty` and 17) != 16, `$dirty` and 1)) {
                    G.K_2.e(`$composer`, G.e0_2.e(G.e0_2.d(Modifier, 1.0f), 1f))
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val `$this$layout` = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The incoming constraints are passed to the child unchanged.
                val placeable = measurable.measure(constraints)
                val width = placeable.width
                // Reporting zero height while keeping the measured width means this element takes
                // no vertical space in its parent, whatever the child's height.
                val height = 0
                return `$this$layout`.layout(width, height, emptyMap(), G.C_2(placeable, 7))
            }
            15 -> {
                val `$this$item` = p1 as I.d_2
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if (`$composer`.shouldExecute((`$dirty` and 17) != 16, `$dirty` and 1)) {
                    // The two item bodies differ only in receiver type and in the value, 40 here
                    // and 12 below, passed to a.a_2.x.
                    G.K_2.e(`$composer`, G.e0_2.e(Modifier, a.a_2.x(40.0f, `$composer`)))
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every unmatched index lands here, so an unexpected index casts p1 to J.j_2 and
                // throws if the argument is of another type.
                val `$this$item` = p1 as J.j_2
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                if (`$composer`.shouldExecute((`$dirty` and 17) != 16, `$dirty` and 1)) {
                    G.K_2.e(`$composer`, G.e0_2.e(Modifier, a.a_2.x(12.0f, `$composer`)))
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
