/** Stand-in for Media3 HLS's HlsSampleStreamWrapper (invented package streaming): a prepared wrapper's track groups. */
package streaming

import androidx.media3.exoplayer.source.h0_2
import androidx.media3.exoplayer.source.r0_2

open class SampleWrapper(@JvmField var trackGroups: r0_2) : h0_2 {
    @JvmField
    var prepared = false

    fun assertPrepared() = check(prepared)
}
