/** Stand-in name for Media3's DrmSessionEventListener (invented name drm.DrmEventListener): the real interface. */
package drm

typealias DrmEventListener = androidx.media3.exoplayer.drm.DrmSessionEventListener
