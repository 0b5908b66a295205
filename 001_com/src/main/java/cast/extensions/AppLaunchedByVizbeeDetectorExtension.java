/*
 * Records when a connect request is handled and uses it to decide whether the first hello request
 * arrived soon enough to count as an app launch. The MetricsAdapter launch flag is set true only
 * if that hello comes within 3000 ms of the request. disconnect clears the flag and the timestamp,
 * and every call is still forwarded to the wrapped client.
 */
package cast.extensions;

import android.content.Context;

import model.ComponentInfo;
import messages.Message;
import messages.HelloMessage;
import logging.Logger2;

public final class AppLaunchedByVizbeeDetectorExtension extends ForwardingSyncReceiverClient {
    /**
     * Milliseconds of the last handled connect request; 0 means no hello is awaited. For example,
     * a request at 1000 and a hello at 3500 give 2500, which is under 3000, so the flag becomes
     * true.
     */
    public long launchTime;

    public AppLaunchedByVizbeeDetectorExtension(Context context, BaseSyncReceiverClient baseSyncReceiverClient) {
        super(context, baseSyncReceiverClient);
    }

    @Override
    public final void handleRequest(ComponentInfo componentInfo, ConnectCallback connectCallback) {
        this.launchTime = System.currentTimeMillis();
        super.handleRequest(componentInfo, connectCallback);
    }

    @Override
    public final void disconnect() {
        this.launchTime = 0;
        MetricsAdapter.getInstance().launchedWithVizbee = false;
        super.disconnect();
    }

    @Override
    public final void handleMessage(Message message) {
        if (0 != this.launchTime && message.getClass().equals(HelloMessage.class) && message.type.equalsIgnoreCase("req")) {
            Logger2.debug("VZBSDK_AppLaunchedByVizbeeDetectorExtension", "Received a hello request, a sender is connected");
            MetricsAdapter.getInstance().launchedWithVizbee = System.currentTimeMillis() - this.launchTime < 3000;
            this.launchTime = 0;
        }
        super.handleMessage(message);
    }
}
