/** Stand-in for Compose's Int.sp (obfuscated as H8.b_2): B(value) is the size in sp, as a number (the stand-in composer lays no text out). */
package H8

object b_2 {
    fun B(value: Int): Float = value.toFloat()
}
