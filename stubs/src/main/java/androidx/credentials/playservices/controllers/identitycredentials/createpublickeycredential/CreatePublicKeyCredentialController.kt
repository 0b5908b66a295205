/** Stand-in for credentials-play-services-auth's passkey create controller (not served; the app calls R8's synthetic members m, q, i and r): hands the response or the error to the caller's callback. */
package androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialException
import java.util.concurrent.Executor
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import androidx.credentials.exceptions.CreateCredentialUnknownException
import android.os.CancellationSignal

class CreatePublicKeyCredentialController(
    @JvmField val callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    @JvmField val executor: Executor,
) {
    companion object {
        @JvmStatic
        fun m(callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>, error: CreateCredentialException) =
            callback.onError(error)

        @JvmStatic
        fun q(controller: CreatePublicKeyCredentialController, response: CreateCredentialResponse) =
            controller.executor.execute { controller.callback.onResult(response) }

        /** The create handle's pending intent can't be launched without Play services: an error on the executor. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun v(cancellationSignal: CancellationSignal?, controller: CreatePublicKeyCredentialController, executor: Executor, callback: CredentialManagerCallback<*, *>, handle: CreateCredentialHandle) {
            if (cancellationSignal?.isCanceled == true) return
            // The handle and controller go unused and every call ends in this one fixed error,
            // whereas the library's controller launches the handle's pending intent to reach a
            // credential provider.
            executor.execute { (callback as CredentialManagerCallback<Any?, CreateCredentialException>).onError(CreateCredentialUnknownException("no credential provider")) }
        }
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun i(executor: Executor, callback: CredentialManagerCallback<*, *>, response: androidx.credentials.CreatePublicKeyCredentialResponse) =
            executor.execute { (callback as CredentialManagerCallback<CreateCredentialResponse, *>).onResult(response) }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun r(controller: CreatePublicKeyCredentialController, error: Exception, executor: Executor, callback: CredentialManagerCallback<*, *>) =
            executor.execute { (callback as CredentialManagerCallback<*, CreateCredentialException>).onError(androidx.credentials.exceptions.CreateCredentialUnknownException(error.message)) }
    }
}
