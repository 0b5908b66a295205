/** Stand-in for Media3's VideoRendererEventListener.EventDispatcher (invented name dispatch.VideoEventRelay): the listener its posted tasks call. */
package dispatch

class VideoEventRelay(@JvmField val listener: Any?)
