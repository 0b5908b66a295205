/** Stand-in for Media3's ExtractorInput (invented package media): peeks ahead in a stream without consuming it. */
package media

interface InputSource {
    /** Peeks [length] bytes into [target] from [offset]; throws EOFException at the end of input. */
    fun peek(offset: Int, target: ByteArray, length: Int)

    fun skipPeek(length: Int)

    fun resetPeek()
}
