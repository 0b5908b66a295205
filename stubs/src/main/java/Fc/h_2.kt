/** Stand-in for Kotlin's FlatteningSequence (obfuscated as Fc.h_2): each item of [sequence] made a sequence by [transformer], its items in turn through [iterator]; hands on to kotlin.sequences. */
package Fc

class h_2(private val sequence: Sequence<Any?>, private val transformer: (Any?) -> Any?, private val iterator: (Any?) -> Iterator<Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = sequence.flatMap { iterator(transformer(it)).asSequence() }.iterator()
}
