/** Stand-in for a frame built from its description (invented package frames); a description of another type than 1 is refused. */
package frames

class Frame(@JvmField val info: FrameInfo) {
    init {
        if (info.type != 1) throw FrameException("unsupported frame type ${info.type}")
    }
}
