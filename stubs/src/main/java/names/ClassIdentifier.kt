/** Stand-in for kotlin-reflect's ClassId (invented package names): a package name and a class name relative to it, each as an unsafe FqName. */
package names

class ClassIdentifier(@JvmField val packageName: Name, @JvmField val relativeName: Name) {
    class Name(@JvmField val unsafe: Unsafe) {
        override fun toString(): String = unsafe.text
    }

    class Unsafe(@JvmField val text: String) {
        fun isRoot(): Boolean = text.isEmpty()
    }
}
