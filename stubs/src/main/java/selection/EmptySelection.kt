/** Stand-in for a Compose text-selection default singleton (invented package selection). */
package selection

class EmptySelection private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptySelection()
    }
}
