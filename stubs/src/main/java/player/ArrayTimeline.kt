/** Stand-in for Media3's PlaylistTimeline (invented package player): one child timeline per playlist item. */
package player

import androidx.media3.common.d0_2

class ArrayTimeline(@JvmField val timelines: Array<d0_2>) : d0_2() {
    override fun isEmpty(): Boolean = timelines.all { it.isEmpty() }

    /**
     * The uid is handed unchanged to the first non-empty child timeline, whichever child it
     * belongs to; Media3's concatenated timelines split the uid to find the child that owns the
     * period.
     */
    override fun getPeriodByUid(uid: Any?, period: Any): Any = timelines.first { !it.isEmpty() }.getPeriodByUid(uid, period)
}
