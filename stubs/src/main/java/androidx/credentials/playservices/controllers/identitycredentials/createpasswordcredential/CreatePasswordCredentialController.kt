/** Stand-in for credentials-play-services-auth's password create controller (not served; the app calls R8's synthetic member h): hands the response to the caller's callback on its executor. */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential


import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialException
import java.util.concurrent.Executor

class CreatePasswordCredentialController(
    @JvmField val callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    @JvmField val executor: Executor,
) {
    companion object {
        @JvmStatic
        fun h(controller: CreatePasswordCredentialController, response: CreateCredentialResponse) =
            controller.executor.execute { controller.callback.onResult(response) }

        /** Hands the response to the callback on its executor. */
        @JvmStatic
        fun l(controller: CreatePasswordCredentialController, response: CreateCredentialResponse) {
            controller.executor.execute { controller.callback.onResult(response) }
        }
        /** Hands the error to the callback on its executor. */
        @JvmStatic
        fun n(controller: CreatePasswordCredentialController, error: CreateCredentialException) {
            controller.executor.execute { controller.callback.onError(error) }
        }
        /** R8's synthetic member j: a failed create reaches the given callback on its executor. */
        @JvmStatic
        fun j(
            controller: CreatePasswordCredentialController, request: androidx.credentials.CreatePasswordRequest,
            callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
            executor: Executor, cancellationSignal: android.os.CancellationSignal?, error: Exception,
        ) {
            if (cancellationSignal?.isCanceled == true) return
            executor.execute { callback.onError(androidx.credentials.exceptions.CreateCredentialUnknownException(error.message)) }
        }
    }
}
