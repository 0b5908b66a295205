/*
 * Each call to g handles one index of tracks. It reads tracks[index] as the type the kind expects
 * and builds or reuses a click action bound to player, that item and onSelect. It wraps that
 * action with B.A.j around l0.k.a and hands T.C_2.a a title content plus a match content (a
 * TrackComparator, or a RateLabel for rates). The action read from composer.Q() is replaced
 * through composer.m0 only when a change check reports true or the value read is X.m.a, so an
 * unchanged row keeps its earlier action object.
 */
package com.valsafen.android.ui

import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack

// Composes one row of a selection list; kind picks audio/video tracks, playback rates, qualities or text tracks.
class TrackListItems(
    @JvmField val tracks: List<*>,
    @JvmField val player: Player,
    @JvmField val onSelect: mb.a_2,
    @JvmField val selected: Any?,
    @JvmField val kind: Int,
) : mb.p {
    override fun g(
        receiver: Any?,
        indexValue: Any?,
        composerValue: Any?,
        flagsValue: Any?
    ): Any? {
        when (kind) {
            0 -> {
                // The receiver is only type-checked; a receiver that is not an I.d_2 throws before
                // anything is composed.
                receiver as I.d_2
                val index = indexValue as Int
                val composer = composerValue as X.s
                var changed = flagsValue as Int

                // When bits 4 and 5 (mask 48) are both clear, 32 is added if composer.e(index) is
                // true, else 16.
                if ((changed and 0b110000) == 0) {
                    changed = changed or (if (composer.e(index)) 32 else 16)
                }
                // T's second argument is false only when bits 0, 4 and 7 are exactly 0b10010000.
                // For example, flags 128 with e(index) false become 144, which matches, giving
                // false; with e(index) true they become 160, which masks to 128, giving true.
                if (!composer.T(changed and 1, changed and 0b10010001 != 0b10010000)) {
                    composer.W()
                } else {
                    // index must lie within tracks, or the list lookup throws
                    // IndexOutOfBoundsException.
                    val track = tracks[index] as MediaTrack<*>
                    val modifier = l0.k.a
                    // The non-short-circuit or runs all three change checks on every pass; with ||
                    // the later checks would be skipped once one is true.
                    val invalid = composer.i(player) or composer.i(track) or composer.g(onSelect)
                    var onClick: Any? = composer.Q()
                    if (invalid || onClick === X.m.a) {
                        // The last argument to MultiAction differs per kind: 11 here, 12 for
                        // qualities and 14 for text tracks.
                        onClick = app.player.MultiAction(player, track, onSelect, 11)
                        composer.m0(onClick)
                    }
                    val clickable = B.A.j(modifier, false, onClick as mb.a_2, 15)
                    T.C_2.a(
                        f0.i_2.c(-241565546, TrackTitle(track, 0), composer), clickable, null,
                        f0.i_2.c(-1569550182, TrackComparator(selected as MediaTrack<*>?, track, 0), composer),
                        null, 0.0f, 0.0f, composer, 24582, 492
                    )
                }
            }
            1 -> {
                receiver as I.d_2
                val index = indexValue as Int
                val composer = composerValue as X.s
                var changed = flagsValue as Int

                if ((changed and 0b110000) == 0) {
                    changed = changed or (if (composer.e(index)) 32 else 16)
                }
                if (!composer.T(changed and 1, changed and 0b10010001 != 0b10010000)) {
                    composer.W()
                } else {
                    // Rates may arrive as any Number and are widened to Double, so an Int 1 and a
                    // Float 1.0 both become 1.0 for the change check, the action and the label.
                    val rate = (tracks[index] as Number).toDouble()
                    val modifier = l0.k.a
                    val invalid = composer.i(player) or composer.c(rate) or composer.g(onSelect)
                    var onClick: Any? = composer.Q()
                    if (invalid || onClick === X.m.a) {
                        // Rates use PlaybackRateAction with no kind argument instead of
                        // MultiAction.
                        onClick = PlaybackRateAction(player, rate, onSelect)
                        composer.m0(onClick)
                    }
                    val clickable = B.A.j(modifier, false, onClick as mb.a_2, 15)
                    // RateLabel receives selected as a Number? together with the rate, in place of
                    // a TrackComparator.
                    T.C_2.a(
                        f0.i_2.c(-1882722036, Team(rate), composer), clickable, null,
                        f0.i_2.c(1924605320, RateLabel(selected as Number?, rate), composer),
                        null, 0.0f, 0.0f, composer, 24582, 492
                    )
                }
            }
            2 -> {
                receiver as I.d_2
                val index = indexValue as Int
                val composer = composerValue as X.s
                var changed = flagsValue as Int

                if ((changed and 0b110000) == 0) {
                    changed = changed or (if (composer.e(index)) 32 else 16)
                }
                if (!composer.T(changed and 1, changed and 0b10010001 != 0b10010000)) {
                    composer.W()
                } else {
                    val track = tracks[index] as VideoQuality
                    val modifier = l0.k.a
                    val invalid = composer.i(player) or composer.i(track) or composer.g(onSelect)
                    var onClick: Any? = composer.Q()
                    if (invalid || onClick === X.m.a) {
                        onClick = app.player.MultiAction(player, track, onSelect, 12)
                        composer.m0(onClick)
                    }
                    val clickable = B.A.j(modifier, false, onClick as mb.a_2, 15)
                    // Unlike the other kinds, the third argument is a second QualityItem content
                    // rather than null, and the trailing integers are 27654 and 484.
                    T.C_2.a(
                        f0.i_2.c(3993486, QualityItem(track, 1), composer), clickable,
                        f0.i_2.c(-636134959, QualityItem(track, 2), composer),
                        f0.i_2.c(582144658, TrackComparator(selected as VideoQuality?, track, 1), composer),
                        null, 0.0f, 0.0f, composer, 27654, 484
                    )
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here and reads tracks as TextTrack.
                receiver as I.d_2
                val index = indexValue as Int
                val composer = composerValue as X.s
                var changed = flagsValue as Int

                if ((changed and 0b110000) == 0) {
                    changed = changed or (if (composer.e(index)) 32 else 16)
                }
                if (!composer.T(changed and 1, changed and 0b10010001 != 0b10010000)) {
                    composer.W()
                } else {
                    val track = tracks[index] as TextTrack
                    val modifier = l0.k.a
                    val invalid = composer.i(player) or composer.i(track) or composer.g(onSelect)
                    var onClick: Any? = composer.Q()
                    if (invalid || onClick === X.m.a) {
                        onClick = app.player.MultiAction(player, track, onSelect, 14)
                        composer.m0(onClick)
                    }
                    val clickable = B.A.j(modifier, false, onClick as mb.a_2, 15)
                    T.C_2.a(
                        f0.i_2.c(-1921028722, TextTrackTitle(track, 1), composer), clickable, null,
                        f0.i_2.c(-1857754478, TrackComparator(selected as TextTrack?, track, 2), composer),
                        null, 0.0f, 0.0f, composer, 24582, 492
                    )
                }
            }
        }
        // Every path returns Ya.C_2.a, including the one that calls composer.W.
        return Ya.C_2.a
    }
}
