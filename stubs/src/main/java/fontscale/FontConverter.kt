/** Stand-in for Compose UI's font-scale converter (invented package fontscale): dp to sp and back for one font scale. */
package fontscale

interface FontConverter {
    fun toSp(dp: Float): Float

    fun fromSp(sp: Float): Float
}
