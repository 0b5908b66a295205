/** Stand-in for Glide's MultiModelLoaderFactory (invented package loader): the registry a loader factory builds from. */
package loader

open class LoaderRegistry
