/** Stand-in for a lazily computed value holder (invented package frames). */
package frames

open class ValueHolder(@JvmField val value: Any?)
