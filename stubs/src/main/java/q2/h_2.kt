/** Stand-in for Media3's VoiceSpan (obfuscated as q2.h_2): the speaker's name, with its Bundle key. */
package q2

class h_2(@JvmField val a: String) {
    companion object {
        @JvmField val b = "0"
    }
}
