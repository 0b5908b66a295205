/** Stand-in for kotlin-reflect's KotlinClassFinder.Result (invented package lookup): the Kotlin class found. */
package lookup

class ClassFindResult(@JvmField val kotlinClass: Any, @JvmField val kind: Int)
