/** Stand-in for Compose runtime's MutableVector (invented package vectors): a vector over a growable array. */
package vectors

class GrowableVector<T>(@JvmField var content: Array<T?>) {
    @JvmField
    var size = 0
}
