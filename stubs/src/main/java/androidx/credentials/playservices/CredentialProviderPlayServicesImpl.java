/** Stand-in for credentials-play-services-auth's provider (not served; the app calls R8's synthetic lambda for a failed clear): the failure reaches the caller's callback on its executor. */
package androidx.credentials.playservices;

import android.os.CancellationSignal;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialUnknownException;
import java.util.concurrent.Executor;

public final class CredentialProviderPlayServicesImpl {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void $r8$lambda$xkC7fgGfodJKtmFaQIa3aFn5f5k(CredentialProviderPlayServicesImpl provider, ClearCredentialStateRequest request,
            CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback, Exception e) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) return;
        executor.execute(() -> callback.onError(new ClearCredentialUnknownException(e.getMessage())));
    }
}
