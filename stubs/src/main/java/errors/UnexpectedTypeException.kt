/** Stand-in for kotlin-reflect's NoWhenBranchMatchedException for an unexpected type (invented name errors.UnexpectedTypeException). */
package errors

class UnexpectedTypeException(@JvmField val kind: Int) : RuntimeException()
