/** Stand-in for the receiver config's address lookup task (invented name config.ConfigRunnable): kind 0 looks up this host's addresses. */
package config

class ConfigRunnable(@JvmField val kind: Int) : Runnable {
    @JvmField var addresses: List<String> = emptyList()
    override fun run() {
        addresses = runCatching { java.net.InetAddress.getAllByName("localhost").map { it.hostAddress ?: "" } }.getOrDefault(emptyList())
    }
}
