/** Stand-in for a range of item indices (invented name ranges.IndexRange): Kotlin's IntRange. */
package ranges

typealias IndexRange = IntRange
