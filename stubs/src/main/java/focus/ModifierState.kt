/** Stand-in for Compose's FocusRequester (invented name focus.ModifierState, the same as q0.w_2): request(requester) asks focus for it. */
package focus

open class ModifierState : q0.w_2() {
    companion object {
        @JvmStatic fun request(requester: ModifierState) = q0.w_2.a(requester)
    }
}
