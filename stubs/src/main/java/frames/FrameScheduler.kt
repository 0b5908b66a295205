/** Stand-in for a frame-time source (invented package frames): the current frame time in milliseconds. */
package frames

fun interface FrameScheduler {
    fun current(): Long
}
