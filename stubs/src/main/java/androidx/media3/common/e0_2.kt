/** Stand-in for Media3's TrackGroup (obfuscated as androidx.media3.common.e0_2): one group of tracks, by id. */
package androidx.media3.common

open class e0_2(@JvmField val id: String)
