/** Stand-in for the iterator function that Kotlin's flatMap hands FlatteningSequence (obfuscated as Fc.r_2): a, a sequence's iterator. */
package Fc

class r_2 private constructor() : (Any?) -> Iterator<Any?> {
    override fun invoke(sequence: Any?): Iterator<Any?> = (sequence as Sequence<Any?>).iterator()

    companion object {
        @JvmField val a = r_2()
    }
}
