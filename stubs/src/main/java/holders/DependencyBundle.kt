/** Stand-in for a Dagger factory's held providers (invented package holders): what AssembledComponent is built from. */
package holders

class DependencyBundle(
    @JvmField val firstSource: Any?,
    @JvmField val secondSource: Any?,
    @JvmField val thirdSource: Any?,
    @JvmField val fourthSource: Any?,
    @JvmField val firstMapping: Any?,
    @JvmField val secondMapping: Any?,
    @JvmField val owner: Any?,
)
