/** Stand-in for Kotlin's NoWhenBranchMatchedException as the compiled app throws it (invented package errors). */
package errors

class NoWhenBranchException(@JvmField val code: Int) : RuntimeException("no when branch matched ($code)")
