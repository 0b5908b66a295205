/** Stand-in for Glide's ModelLoaderFactory (invented package loader): builds a loader from the registry. */
package loader

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}
