/** Stand-in for Kotlin's sequence functions (obfuscated as Fc.m): c0 is generateSequence(seed, next), d0 is last(); hands on to kotlin.sequences. */
package Fc

object m {
    @JvmStatic fun c0(next: (Any?) -> Any?, seed: Any?): Sequence<Any?> = generateSequence(seed) { next(it) }

    @JvmStatic fun d0(sequence: Sequence<Any?>): Any? = sequence.last()
}
