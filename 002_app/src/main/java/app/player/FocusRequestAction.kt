/*
 * Each invocation sends a new focus request to the same requester.
 */
package app.player

/** The decompiled shell's focus action (AppShellContent): asks focus for [requester]. */
class FocusRequestAction(val requester: q0.w_2, val kind: Int) : () -> Unit {
    override fun invoke() = q0.w_2.a(requester)
}
