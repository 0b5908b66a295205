/** Stand-in for an obfuscated merged lambda (Fc.n_2): the follow panel's focus listeners (kinds 1 to 3: the players list, the sign-in and the retry button); a focus state that is focused calls onFocus. */
package Fc

class n_2(private val onFocus: mb.a_2, private val kind: Int) : mb.k_2 {
    override fun invoke(value: Any?): Any? {
        if ((value as q0.A_2).a()) onFocus.invoke()
        return Ya.C_2.a
    }
}
