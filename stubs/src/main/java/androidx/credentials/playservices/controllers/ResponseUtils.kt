/** Stand-in for the Play Services credential provider's ResponseUtils (androidx.credentials.playservices.controllers): Companion.b(executor, callback, error) hands the error to the callback on the executor. */
package androidx.credentials.playservices.controllers

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor

class ResponseUtils {
    companion object {
        fun b(executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, error: GetCredentialException) {
            executor.execute { callback.onError(error) }
        }
    }
}
