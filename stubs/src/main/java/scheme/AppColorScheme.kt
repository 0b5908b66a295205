/** Stand-in for Compose Material 3's ColorScheme constructor (invented package scheme): its packed colours in the constructor's order. */
package scheme

class AppColorScheme(vararg colors: Long) {
    @JvmField
    val colors: LongArray = colors
}
