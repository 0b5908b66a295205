/** Stand-in for Kotlin's EmptySet singleton (invented package emptycollections). */
package emptycollections

object EmptyList2 {
    @JvmField
    val INSTANCE: Set<String> = emptySet()
}
