/** Stand-in for a consumer of one value (invented package util), Media3's Consumer. */
package util

fun interface ResultConsumer<T> {
    fun accept(value: T)
}
