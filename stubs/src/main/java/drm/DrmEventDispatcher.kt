/** Stand-in name for Media3's DrmSessionEventListener.EventDispatcher (invented name drm.DrmEventDispatcher): the real class. */
package drm

typealias DrmEventDispatcher = androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
