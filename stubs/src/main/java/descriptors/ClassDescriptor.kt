/** Stand-in for kotlin-reflect's ClassDescriptor (invented name descriptors.ClassDescriptor): a class and its constructor's value parameters. */
package descriptors

open class ClassDescriptor(@JvmField val valueParameters: List<Any> = emptyList())
