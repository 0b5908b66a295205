/** Stand-in for credentials-play-services-auth's password create controller (not served; ActionRunner calls R8's synthetic member i): a failure of the Play services call reaches the caller's callback on its executor, unless the call was cancelled. */
package androidx.credentials.playservices.controllers.identityauth.createpassword;


import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import java.util.concurrent.Executor;

public final class CredentialProviderCreatePasswordController {
    public final CredentialManagerCallback callback;
    public final Executor executor;

    /**
     * The stub is built with the callback and executor, unlike the library class, which is built
     * from a Context and sets both when the Play services call starts.
     */
    public CredentialProviderCreatePasswordController(CredentialManagerCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public static void i(CredentialProviderCreatePasswordController controller, CancellationSignal signal, Exception e) {
        if (signal != null && signal.isCanceled()) {
            return;
        }
        controller.executor.execute(() -> controller.callback.onError(new CreateCredentialUnknownException(e.getMessage())));
    }

    /** A lambda with nothing to hand on. */
    public static void c(CredentialProviderCreatePasswordController controller) {
        return;
    }
    /** Hands the response to the callback on its executor. */
    public static void f(CredentialProviderCreatePasswordController controller, androidx.credentials.CreateCredentialResponse response) {
        controller.executor.execute(() -> controller.callback.onResult(response));
    }
    /** Hands the error to the callback on its executor. */
    public static void m(CredentialProviderCreatePasswordController controller, androidx.credentials.exceptions.CreateCredentialException error) {
        controller.executor.execute(() -> controller.callback.onError(error));
    }
}
