/** Stand-in for Kotlin's NoWhenBranchMatchedException as the compiled app throws it (obfuscated as H4.e_2). */
package H4

class e_2(@JvmField val code: Int) : NoWhenBranchMatchedException()
