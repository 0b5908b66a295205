/*
 * Picks a compact or an expanded layout from a comparison made on scope. Kind 0 compares scope.a()
 * with 100 and shows ChromecastDisplayCompact or ChromecastDisplayExpanded for an l0.n owner. Any
 * other kind compares scope.b() with a sum built from the player's audio and subtitle track flags,
 * and shows LanguageMenuCompact or LanguageMenuExpanded for a MenuScope owner. Both paths fold
 * composer.g(scope) into the flags first, and they call composer.W instead of either layout when
 * composer.T returns false.
 */
package com.valsafen.android.ui

class BoxConstraintsContent(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : mb.o {
    override fun invoke(
        scopeValue: Any?,
        composerValue: Any?,
        flagsValue: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val scope = scopeValue as G.t
                val composer = composerValue as X.s

                var changed = flagsValue as Int

                // Only when bits 1 and 2 are both clear does this add 4 when composer.g(scope) is
                // true, else 2. For example, flags 0 with g true become 4; masked with 0b10011
                // that is 0, not 0b10010, so T's second argument is true.
                if ((changed and 0b0110) == 0) {
                    changed = changed or if (composer.g(scope)) 0b0100 else 0b0010
                }
                if (!composer.T(changed and 0b0001, changed and 0b10011 != 0b10010)) {
                    composer.W()
                } else {
                    val widthComparison = g1.f_2.a(scope.a(), 100f)
                    val content = owner as l0.n
                    // Only a negative result picks the compact form, so a zero result from
                    // g1.f_2.a goes to the expanded form.
                    if (widthComparison < 0) {
                        composer.b0(249349545)
                        ChromecastDisplayCompact(content, composer, 0b0000, 0b0000)
                        composer.q(false)
                    } else {
                        composer.b0(249423976)
                        ChromecastDisplayExpanded(content, composer, 0b0000, 0b0000)
                        composer.q(false)
                    }
                }
            }
            else -> {
                val scope = scopeValue as G.t
                val composer = composerValue as X.s

                var changed = flagsValue as Int
                if ((changed and 0b0110) == 0) {
                    changed = changed or if (composer.g(scope)) 0b0100 else 0b0010
                }
                if (!composer.T(changed and 0b0001, changed and 0b10011 != 0b10010)) {
                    composer.W()
                } else {
                    val player = Player.Companion.getCurrent(composer, 6)
                    // Each track flag that is true adds 300 to the threshold, giving 0, 300 or
                    // 600. With neither flag true, only a negative comparison against 0 picks the
                    // compact menu.
                    val minWidth = if (showAudioTracks(player)) 300f else 0f
                    val minWidth2 = if (showSubtitleTracks(player)) 300f else 0f
                    val widthComparison = g1.f_2.a(scope.b(), minWidth + minWidth2)
                    val content = owner as MenuScope

                    if (widthComparison < 0) {
                        composer.b0(-153599630)
                        LanguageMenuCompact(content, composer, 0b0000)
                        composer.q(false)
                    } else {
                        composer.b0(-153541071)
                        LanguageMenuExpanded(content, composer, 0b0000)
                        composer.q(false)
                    }
                }
            }
        }
        return Ya.C_2.a
    }
}
