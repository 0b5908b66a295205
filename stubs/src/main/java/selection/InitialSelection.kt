/** Stand-in for a Compose text-selection default singleton (invented package selection). */
package selection

class InitialSelection private constructor() {
    companion object {
        @JvmField
        val INSTANCE = InitialSelection()
    }
}
