/** Stand-in for kotlin-reflect's TypeConstructor (invented package types): its declaration and parameters. */
package types

import descriptors.TypeParameterDescriptor

open class TypeConstructor(private val declaration: Any? = null, @JvmField val parameters: List<TypeParameterDescriptor> = emptyList()) {
    fun declaration(): Any? = declaration
}
