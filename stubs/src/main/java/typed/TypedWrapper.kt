/** Stand-in for a wrapper of a typed value (invented package typed). */
package typed

class TypedWrapper(@JvmField val value: TypedValue)
