/** Stand-in for an obfuscated formatter holder (fd.g_2): b its printer, whose j(value, fields) prints a value with the given fields. */
package fd

class g_2 {
    @JvmField var b: Printer? = null

    class Printer {
        fun j(value: Any?, fields: Any?): Any? = Unit
    }
}
