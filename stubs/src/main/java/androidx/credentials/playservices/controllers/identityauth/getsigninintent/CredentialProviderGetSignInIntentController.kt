/** Stand-in for credentials-play-services-auth's sign-in-intent controller (not served; the app calls R8's synthetic member u): reports an error to the caller's callback on its executor. */
package androidx.credentials.playservices.controllers.identityauth.getsigninintent

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import java.util.concurrent.Executor

class CredentialProviderGetSignInIntentController(
    @JvmField val callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    @JvmField val executor: Executor,
) {
    companion object {
        @JvmStatic
        fun u(controller: CredentialProviderGetSignInIntentController, error: GetCredentialUnsupportedException) =
            controller.executor.execute { controller.callback.onError(error) }
    }
}
