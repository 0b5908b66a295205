/** Stand-in for credentials-play-services-auth's restore-credential get controller (not served; the app calls R8's synthetic member j for a success): no Play services runs here, so the caller's callback gets an error on its executor. */
package androidx.credentials.playservices.controllers.blockstore.getrestorecredential

import android.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse
import java.util.concurrent.Executor

class CredentialProviderGetRestoreCredentialController {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun j(
            controller: CredentialProviderGetRestoreCredentialController, cancellationSignal: CancellationSignal?,
            executor: Executor, callback: CredentialManagerCallback<*, *>, response: GetRestoreCredentialResponse,
        ) {
            if (cancellationSignal?.isCanceled == true) return
            executor.execute {
                (callback as CredentialManagerCallback<Any?, GetCredentialException>)
                    .onError(GetCredentialUnknownException("no restore credential store"))
            }
        }
    }
}
