/** Stand-in for Media3's MediaSourceHolderSnapshot (invented package player): one playlist item's timeline. */
package player

import androidx.media3.common.d0_2

class TrackHolder(@JvmField var timeline: d0_2)
