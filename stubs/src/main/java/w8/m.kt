/** Stand-in for the Datadog RUM event's Device model under its R8 name (w8.m): the device fields read from JSON. */
package w8

data class m(
    val architecture: String?,
    val brand: String?,
    val model: String?,
    val logicalCpuCount: Number?,
    val totalRam: Number?,
    val isLowRam: Boolean?,
)
