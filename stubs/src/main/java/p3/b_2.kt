/** Stand-in for an obfuscated Media3 value holder (p3.b_2): carries a duration in [b] (microseconds; -9223372036854775807 for unknown). */
package p3

open class b_2(@JvmField val b: Long)
