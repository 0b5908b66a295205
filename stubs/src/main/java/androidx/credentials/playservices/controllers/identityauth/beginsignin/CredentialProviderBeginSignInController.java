/** Stand-in for credentials-play-services-auth's begin-sign-in controller (not served; ActionRunner calls R8's synthetic member e): a failure of the Play services call reaches the caller's callback on its executor, unless the call was cancelled. */
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import kotlin.jvm.internal.Ref;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialUnknownException;

import java.util.concurrent.Executor;

public final class CredentialProviderBeginSignInController {
    public final CredentialManagerCallback callback;
    public final Executor executor;

    /**
     * The stub is built with the callback and executor, unlike the library class, which is built
     * from a Context, extends CredentialProviderController and sets both when the Play services
     * call starts.
     */
    public CredentialProviderBeginSignInController(CredentialManagerCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public static void e(CredentialProviderBeginSignInController controller, CancellationSignal signal, Exception e) {
        if (signal != null && signal.isCanceled()) {
            return;
        }
        controller.executor.execute(() -> controller.callback.onError(new GetCredentialUnknownException(e.getMessage())));
    }

    /** A lambda with nothing to hand on. */
    public static void t(CredentialProviderBeginSignInController controller) {
        return;
    }
    /** Hands the response to the callback on its executor. */
    public static void h(CredentialProviderBeginSignInController controller, androidx.credentials.GetCredentialResponse response) {
        controller.executor.execute(() -> controller.callback.onResult(response));
    }
    /** Hands the exception held in ref to the callback on its executor. */
    public static void o(CredentialProviderBeginSignInController controller, Ref.ObjectRef<?> ref) {
        controller.executor.execute(() -> controller.callback.onError(ref.element));
    }
    /** Hands the error to the callback on its executor. */
    public static void f(CredentialProviderBeginSignInController controller, GetCredentialUnknownException error) {
        controller.executor.execute(() -> controller.callback.onError(error));
    }
}
