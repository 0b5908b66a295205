/** Stand-in for Media3's TrackGroupArray (obfuscated as androidx.media3.exoplayer.source.r0_2): [a] groups, read with a(index). */
package androidx.media3.exoplayer.source

import androidx.media3.common.e0_2

class r0_2(private val groups: Array<e0_2?>) {
    @JvmField
    val a: Int = groups.size

    fun a(index: Int): e0_2 = groups[index]!!
}
