/** Stand-in for DataStore's set of files in use (invented package store): the paths and the lock that guards them. */
package store

object ActiveFiles {
    @JvmField val lock = Any()
    @JvmField val paths = mutableSetOf<String>()
}
