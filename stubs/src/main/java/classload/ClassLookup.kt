/** Stand-in for kotlin-reflect's tryLoadClass (invented package classload): the class by binary name, or null when the loader has none. */
package classload

object ClassLookup {
    @JvmStatic
    fun tryLoadClass(name: String, loader: ClassLoader): Class<*>? =
        try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
