/** Stand-in for an obfuscated reporter (M8.a_2): records a value under a numeric code; here it goes to logcat. */
package M8

import android.util.Log

object a_2 {
    @JvmStatic
    fun f(code: Int, value: Long) {
        Log.d("M8", "code $code: $value")
    }
}
