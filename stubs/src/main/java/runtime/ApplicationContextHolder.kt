/** Stand-in for Compose UI's DisposableEffect scope around the application context (invented package runtime). */
package runtime

open class ApplicationContextHolder
