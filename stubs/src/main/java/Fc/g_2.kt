/** Stand-in for Kotlin's FilteringSequence (obfuscated as Fc.g_2): the items of [sequence] whose [predicate] gives [sendWhen]; hands on to kotlin.sequences. */
package Fc

class g_2(private val sequence: Sequence<Any?>, private val sendWhen: Boolean, private val predicate: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = sequence.filter { predicate(it) == sendWhen }.iterator()
}
