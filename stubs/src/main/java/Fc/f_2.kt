/** Stand-in for Kotlin's FlatteningSequence iterator (obfuscated as Fc.f_2): walks [sequence]'s items. */
package Fc

class f_2(sequence: h_2) : Iterator<Any?> by sequence.iterator()
