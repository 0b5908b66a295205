/** Stand-in for credentials-play-services-auth's restore-credential create controller (not served; the app calls R8's synthetic member i): hands the response to the caller's callback on its executor. */
package androidx.credentials.playservices.controllers.blockstore.createrestorecredential

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import java.util.concurrent.Executor

class CredentialProviderCreateRestoreCredentialController {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun i(executor: Executor, callback: CredentialManagerCallback<*, *>, response: CreateCredentialResponse) =
            executor.execute { (callback as CredentialManagerCallback<CreateCredentialResponse, *>).onResult(response) }
    }
}
