/** Stand-in for a Compose Material palette-defaults singleton (invented package palette). */
package palette

class PaletteDefaults private constructor() {
    companion object {
        @JvmField
        val INSTANCE = PaletteDefaults()
    }
}
