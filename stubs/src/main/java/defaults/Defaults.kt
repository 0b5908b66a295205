/** Stand-in for a RUM SDK's default widget settings (invented package defaults). */
package defaults

class Defaults private constructor() {
    companion object {
        @JvmField
        val instance = Defaults()
    }
}
