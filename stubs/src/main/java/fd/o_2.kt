/** Stand-in for an obfuscated answer class (fd.o_2) with its shared instance [a]. */
package fd

class o_2 {
    companion object {
        @JvmField
        val a = o_2()
    }
}
