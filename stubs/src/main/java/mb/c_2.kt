/** Stand-in for Kotlin's Function11 (obfuscated as mb.c_2, its invoke as i): a composable lambda of nine arguments and its composer and change flags (the decompiled shell's hub content, AppShellContent). */
package mb

interface c_2 {
    fun i(
        first: Any?,
        second: Any?,
        third: Int,
        fourth: Int,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        eighth: Any?,
        ninth: Boolean,
        composer: X.s_2,
        changed: Int,
    ): Any
}
