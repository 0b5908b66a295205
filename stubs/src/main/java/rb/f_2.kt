/** Stand-in for Kotlin's ClosedFloatingPointRange (obfuscated as rb.f_2): the range itself. */
package rb

typealias f_2<T> = kotlin.ranges.ClosedFloatingPointRange<T>
