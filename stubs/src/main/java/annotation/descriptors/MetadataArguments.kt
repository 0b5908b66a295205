/** Stand-in for kotlin-reflect's Metadata annotation arguments (as annotation.descriptors.MetadataArguments): none are read from Java. */
package annotation.descriptors

import lambdas.NoArgAction

class MetadataArguments : NoArgAction {
    override fun invoke(): Any? = emptyMap<Any?, Any?>()

    companion object {
        @JvmField
        val INSTANCE = MetadataArguments()
    }
}
