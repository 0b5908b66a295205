/** Stand-in for an obfuscated printed value (fd.a_2): h its holder, whose d is the value printed. */
package fd

class a_2 {
    @JvmField var h: Holder = Holder()

    class Holder {
        @JvmField var d: Any? = null
    }
}
