/** Stand-in for an obfuscated field set (fd.q_2): a() its fields. */
package fd

class q_2 {
    fun a(): Any? = null
}
