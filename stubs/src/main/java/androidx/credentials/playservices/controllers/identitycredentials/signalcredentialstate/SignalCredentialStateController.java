/** Stand-in for credentials-play-services-auth's signal-credential-state controller (not served; ActionRunner calls R8's synthetic member h): a failure of the Play services call reaches the callback on the executor. */
package androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

public final class SignalCredentialStateController {

    private SignalCredentialStateController() {
    }

    public static void h(Exception e, Executor executor, CredentialManagerCallback callback) {
        executor.execute(() -> callback.onError(e));
    }
}
