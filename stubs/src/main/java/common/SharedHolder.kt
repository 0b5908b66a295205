/** Stand-in for a holder of a delegate and a helper (invented name common.SharedHolder): e.g. Media3's audio event dispatcher, Datadog's TLV block reader. */
package common

open class SharedHolder(@JvmField val delegate: Any?, @JvmField val helper: Any?)
