/** Stand-in for androidx.collection's ObjectList (invented package collection): its content array and size. */
package collection

open class ObjectList(@JvmField val content: Array<Any?> = arrayOfNulls(0), @JvmField val size: Int = 0)
