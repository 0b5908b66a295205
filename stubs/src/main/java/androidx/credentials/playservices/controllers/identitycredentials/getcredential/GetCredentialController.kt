/** Stand-in for credentials-play-services-auth's get-credential controller (not served; the app calls R8's synthetic member e for a failure): the failure reaches the caller's callback on its executor. */
package androidx.credentials.playservices.controllers.identitycredentials.getcredential

import android.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import java.util.concurrent.Executor
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle

class GetCredentialController {
    companion object {
        @JvmStatic
        fun e(
            request: GetCredentialRequest, controller: GetCredentialController,
            callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
            executor: Executor, cancellationSignal: CancellationSignal?, error: Exception,
        ) {
            if (cancellationSignal?.isCanceled == true) return
            executor.execute { callback.onError(GetCredentialUnknownException(error.message)) }
        }

        /** The get handle's pending intent can't be launched without Play services: an error on the executor. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun d(cancellationSignal: CancellationSignal?, controller: GetCredentialController, executor: Executor, callback: CredentialManagerCallback<*, *>, handle: PendingGetCredentialHandle) {
            if (cancellationSignal?.isCanceled == true) return
            executor.execute { (callback as CredentialManagerCallback<Any?, GetCredentialException>).onError(GetCredentialUnknownException("no credential provider")) }
        }
    }
}
