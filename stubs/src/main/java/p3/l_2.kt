/** Stand-in for an obfuscated Media3 class (p3.l_2) whose shared instance [P] configures an extractor. */
package p3

class l_2 {
    companion object {
        @JvmField
        val P = l_2()
    }
}
