/** Stand-in for credentials-play-services-auth's sign-in-intent controller (not served; the app calls R8's synthetic members u and s): reports an error to the caller's callback on its executor; s, a failure of the Play services call, unless the call was cancelled. */
package androidx.credentials.playservices.controllers.identityauth.getsigninintent

import kotlin.jvm.internal.Ref
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialUnknownException
import android.os.CancellationSignal
import java.util.concurrent.Executor

/**
 * The stub is built with the callback and executor, unlike the library class, which is built from
 * a Context, extends CredentialProviderController and sets both when the Play services call
 * starts.
 */
class CredentialProviderGetSignInIntentController(
    @JvmField val callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    @JvmField val executor: Executor,
) {
    companion object {
        @JvmStatic
        fun u(controller: CredentialProviderGetSignInIntentController, error: GetCredentialUnsupportedException) =
            controller.executor.execute { controller.callback.onError(error) }

        @JvmStatic
        fun s(controller: CredentialProviderGetSignInIntentController, signal: CancellationSignal?, e: Exception) {
            if (signal?.isCanceled == true) return
            controller.executor.execute { controller.callback.onError(GetCredentialUnknownException(e.message)) }
        }

        /** A lambda with nothing to hand on. */
        @JvmStatic
        fun v(controller: CredentialProviderGetSignInIntentController) {
            return
        }
        /** Hands the response to the callback on its executor. */
        @JvmStatic
        fun j(controller: CredentialProviderGetSignInIntentController, response: GetCredentialResponse) {
            controller.executor.execute { controller.callback.onResult(response) }
        }
        /** Hands the exception held in ref to the callback on its executor. */
        @JvmStatic
        fun q(controller: CredentialProviderGetSignInIntentController, ref: Ref.ObjectRef<*>) {
            controller.executor.execute { controller.callback.onError(ref.element as GetCredentialException) }
        }
        /** Hands the error to the callback on its executor. */
        @JvmStatic
        fun m(controller: CredentialProviderGetSignInIntentController, error: GetCredentialUnknownException) {
            controller.executor.execute { controller.callback.onError(error) }
        }
        /** Hands the error to the callback on its executor. */
        @JvmStatic
        fun e(controller: CredentialProviderGetSignInIntentController, error: GetCredentialUnsupportedException) {
            controller.executor.execute { controller.callback.onError(error) }
        }
    }
}
