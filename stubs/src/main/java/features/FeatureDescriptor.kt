/** Stand-in for a RUM SDK's Feature (invented package features): its name. */
package features

fun interface FeatureDescriptor {
    fun getName(): String
}
