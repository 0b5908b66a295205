/** Stand-in for Compose's source-information entry (obfuscated as k0.b_2): a where it starts, c its source, b its key. */
package k0

class b_2(@JvmField val a: Any?, @JvmField val c: Any?, @JvmField val b: Int?)
