/** Stand-in for a display-mode / frame description (invented package frames): its type code. */
package frames

open class FrameInfo(@JvmField val type: Int)
