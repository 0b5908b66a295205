/** Stand-in for the error a Frame throws when its description can't be used (invented package frames). */
package frames

class FrameException(message: String) : Exception(message)
