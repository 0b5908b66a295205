/** Stand-in for a merged lambda class of the compiled app (obfuscated as F3.C_2): kind 1 is a lazy row's item content in compiled form, with the rows, the selected ones, the label, the select callback and the selected index. */
package F3

class C_2(
    @JvmField val items: List<*>,
    @JvmField val selectedItems: List<*>?,
    @JvmField val label: String?,
    @JvmField val onSelect: (Any?) -> Any?,
    @JvmField val selectedIndex: X.Z_2?,
    @JvmField val kind: Int,
)
