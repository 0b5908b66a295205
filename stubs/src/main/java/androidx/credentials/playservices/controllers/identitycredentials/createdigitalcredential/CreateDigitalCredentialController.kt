/** Stand-in for credentials-play-services-auth's digital-credential create controller (not served; the app calls R8's synthetic member n): hands the response to the caller's callback on its executor. */
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential


import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialException
import java.util.concurrent.Executor

class CreateDigitalCredentialController(
    @JvmField val callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    @JvmField val executor: Executor,
) {
    companion object {
        @JvmStatic
        fun n(controller: CreateDigitalCredentialController, response: CreateCredentialResponse) =
            controller.executor.execute { controller.callback.onResult(response) }

        /** A lambda with nothing to hand on. */
        @JvmStatic
        fun e(controller: CreateDigitalCredentialController) {
            return
        }
        /** Hands the error to the callback on its executor. */
        @JvmStatic
        fun g(controller: CreateDigitalCredentialController, error: CreateCredentialException) {
            controller.executor.execute { controller.callback.onError(error) }
        }
        /** Hands the response to the callback on its executor. */
        @JvmStatic
        fun p(controller: CreateDigitalCredentialController, response: CreateCredentialResponse) {
            controller.executor.execute { controller.callback.onResult(response) }
        }
    }
}
