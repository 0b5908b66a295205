/** Stand-in for an analytics SDK's screen-view logger (obfuscated as P7.b_2): b() is the shared logger, n(name, class) logs a screen view, kept in order. */
package P7

class b_2 private constructor() {
    val screens = mutableListOf<Pair<String, String>>()

    fun n(screenName: String, screenClass: String) {
        screens += screenName to screenClass
    }

    companion object {
        private val shared = b_2()

        @JvmStatic fun b(): b_2 = shared
    }
}
