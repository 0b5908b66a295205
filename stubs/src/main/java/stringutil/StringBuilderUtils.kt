/** Stand-in for compiled StringBuilder appends (invented package stringutil). */
package stringutil

object StringBuilderUtils {
    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: Any?) {
        for (part in parts) builder.append(part)
    }

    @JvmStatic
    fun appendAllToString(builder: StringBuilder, vararg parts: Any?): String {
        appendAll(builder, *parts)
        return builder.toString()
    }
}
