/** Stand-in for a Compose Material component-colours class (invented package theme), built through its default-argument bridge: three colours and the mask of defaulted ones. */
package theme

class ComponentColors(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val defaultsMask: Int)
