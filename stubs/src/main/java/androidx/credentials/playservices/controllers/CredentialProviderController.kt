/** Stand-in for credentials-play-services-auth's CredentialProviderController (not served; the app calls R8's synthetic member b): hands a result to the caller's callback on its executor. */
package androidx.credentials.playservices.controllers

import androidx.credentials.CredentialManagerCallback
import java.util.concurrent.Executor

abstract class CredentialProviderController {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(executor: Executor, callback: CredentialManagerCallback<*, *>, result: Any?) =
            executor.execute { (callback as CredentialManagerCallback<Any?, *>).onResult(result) }
    }
}
