/** Stand-in for credentials-play-services-auth's restore-credential create controller (not served; the app calls R8's synthetic members h and i): h, with no Play services here, gives the caller's callback an error on its executor; i hands a response to it. */
package androidx.credentials.playservices.controllers.blockstore.createrestorecredential

import android.os.CancellationSignal
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse
import java.util.concurrent.Executor

class CredentialProviderCreateRestoreCredentialController {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun h(
            controller: CredentialProviderCreateRestoreCredentialController, cancellationSignal: CancellationSignal?,
            executor: Executor, callback: CredentialManagerCallback<*, *>, response: CreateRestoreCredentialResponse,
        ) {
            if (cancellationSignal?.isCanceled == true) return
            executor.execute {
                (callback as CredentialManagerCallback<Any?, CreateCredentialException>)
                    .onError(CreateCredentialUnknownException("no restore credential store"))
            }
        }
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun i(executor: Executor, callback: CredentialManagerCallback<*, *>, response: CreateCredentialResponse) =
            executor.execute { (callback as CredentialManagerCallback<CreateCredentialResponse, *>).onResult(response) }
    }
}
