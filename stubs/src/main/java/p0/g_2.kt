/** Stand-in for Compose's clip modifier (obfuscated as p0.g_2): b(modifier, shape) gives back the modifier. */
package p0

object g_2 {
    /**
     * Gives the modifier back unchanged, so nothing is clipped; in Compose, clip adds a graphics
     * layer that clips its content to the shape.
     */
    fun b(modifier: l0.n_2, shape: Any?): l0.n_2 = modifier
}
