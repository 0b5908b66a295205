/** Stand-in for a Compose default-state singleton (invented package state). */
package state

class InitialState private constructor() {
    companion object {
        @JvmField
        val INSTANCE = InitialState()
    }
}
