/*
 * Resets the view model's state and marks sign-out as in progress before asking Clerk to sign the
 * user out.
 */
package app.player

import com.clerk.api.Clerk

class SignOutCoroutine(
    val viewModel: AppShellViewModel,
) : suspend (Jc.z_2) -> Unit {
    override suspend fun invoke(scope: Jc.z_2) {
        val vm = viewModel
        vm.resetState()
        vm.isSigningOut.value = true
        Clerk.auth.signOut()
    }
}
