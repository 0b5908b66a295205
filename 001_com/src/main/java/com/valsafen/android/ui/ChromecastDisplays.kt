/*
 * Two cast-display entry points in compiled composable form; each makes one composer call, and
 * makes a second only when the first returns false.
 */
package com.valsafen.android.ui

/** The cast-device display for narrow screens (decompiled Compose, on the stand-in composer). */
fun ChromecastDisplayCompact(modifier: l0.n, composer: X.s, changed: Int, defaults: Int) {
    if (!composer.T(changed and 1, changed and 0b11 != 0b10)) composer.W()
}

/** The cast-device display for wide screens. */
fun ChromecastDisplayExpanded(modifier: l0.n, composer: X.s, changed: Int, defaults: Int) {
    if (!composer.T(changed and 1, changed and 0b11 != 0b10)) composer.W()
}
