/** Stand-in for kotlin-reflect's SourceElement (invented name descriptors.SourceElement): where a declaration comes from. */
package descriptors

open class SourceElement {
    companion object {
        @JvmField
        val NO_SOURCE = SourceElement()
    }
}
