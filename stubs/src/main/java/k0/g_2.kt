/** Stand-in for an obfuscated merged lambda (k0.g_2): kind 3 is the preview players list's focus callback, which does nothing. */
package k0

class g_2(private val kind: Int) : mb.a_2 {
    override fun invoke(): Any? = Ya.C_2.a
}
