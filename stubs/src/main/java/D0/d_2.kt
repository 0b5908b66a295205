/** Stand-in for Compose's onKeyEvent modifier (obfuscated as D0.d_2): e(modifier, onKeyEvent) gives back the modifier, as the stand-in composer sends no keys. */
package D0

object d_2 {
    /**
     * The onKeyEvent callback is dropped and modifier comes back unchanged; Compose's onKeyEvent
     * chains a key-input element onto the modifier.
     */
    @JvmStatic fun e(modifier: l0.n_2, onKeyEvent: mb.k_2): l0.n_2 = modifier
}
