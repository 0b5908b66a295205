/** Stand-in for a Dagger/javax Provider (invented package providers): creates one instance. */
package providers

interface InstanceProvider {
    fun create(): Any
}
