/** Stand-in for an obfuscated Media3 object (androidx.media3.exoplayer.source.W_2) whose k() receives a value. */
package androidx.media3.exoplayer.source

fun interface W_2 {
    fun k(value: teams.Team)
}
