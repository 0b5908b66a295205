/*
 * Tracks sender connections for metrics. handleRequest schedules a 3000 ms hello timeout. The
 * first hello request from each distinct sender id is recorded. If the MetricsAdapter launch flag
 * is set and the timeout is still pending, the timeout is cancelled and a launched-and-connected
 * event is tracked. Each new sender also produces a SCREEN_REMOTE_CONNECTED event carrying the
 * remote's details. disconnect cancels the timeout and forgets the sender ids, and every message
 * is still forwarded to the wrapped client.
 */
package cast.extensions;

import app.provider.MainApplication;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import model.ComponentInfo;
import executor.ThreadUtil;
import tasks.TaskProvider;
import tasks.ScheduledRunnable;
import messages.Message;
import messages.HelloMessage;
import messages.RemoteInfo;
import metrics.MetricsEvent;
import metrics.MetricsKey;
import logging.Logger2;

public final class LaunchAndConnectMetricsExtension extends ForwardingSyncReceiverClient {
    /**
     * Pending 3000 ms task from handleRequest; cancelling it while it is still pending is what
     * marks a launch followed by a connect. It is null until handleRequest runs.
     */
    public ScheduledFuture helloTimeout;
    /**
     * Sender ids already seen on this connection. A null id counts as one entry, so hellos without
     * remote info fire the connect event only once.
     */
    public final ArrayList senderIds = new ArrayList();

    public LaunchAndConnectMetricsExtension(MainApplication tvApp, AppLaunchedByVizbeeDetectorExtension appLaunchedByVizbeeDetectorExtension) {
        super(tvApp, appLaunchedByVizbeeDetectorExtension);
    }

    @Override
    public final void handleRequest(ComponentInfo componentInfo, ConnectCallback connectCallback) {
        this.helloTimeout = ThreadUtil.scheduler.schedule(new ScheduledRunnable(new TaskProvider(3), 2), 3000, TimeUnit.MILLISECONDS);
        super.handleRequest(componentInfo, connectCallback);
    }

    @Override
    public final void disconnect() {
        Future future = this.helloTimeout;
        if (future != null) {
            // cancel(false) lets a timeout that is already running finish instead of interrupting
            // it.
            future.cancel(false);
        }
        Logger2.debug("VZBSDK_LaunchAndConnectMetricsExtension", "Clearing the sender ids before disconnection to the channel");
        this.senderIds.clear();
        super.disconnect();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.getClass().equals(HelloMessage.class) && message.type.equalsIgnoreCase("req")) {
            Logger2.debug("VZBSDK_LaunchAndConnectMetricsExtension", "Received a hello request, a sender is connected");
            HelloMessage helloMessage = (HelloMessage) message;
            String senderId = helloMessage.remote != null ? helloMessage.remote.senderId : null;
            if (!this.senderIds.contains(senderId)) {
                this.senderIds.add(senderId);
                if (MetricsAdapter.getInstance().launchedWithVizbee && !this.helloTimeout.isCancelled() && !this.helloTimeout.isDone()) {
                    this.helloTimeout.cancel(false);
                    MetricsAdapter.getInstance().trackLaunchedAndConnected();
                }
                Logger2.debug("VZBSDK_LaunchAndConnectMetricsExtension", "Received a hello request, fire SCREEN_REMOTE_CONNECTED event");
                RemoteInfo remoteInfo = helloMessage.remote;
                // Without remote info an empty JSONObject is used, so the event still fires. The
                // null branch below is reached only when remote info exists but its details are
                // null.
                JSONObject remoteDetails = remoteInfo != null ? remoteInfo.details : new JSONObject();
                MetricsAdapter metricsManager = MetricsAdapter.getInstance();
                if (remoteDetails == null) {
                    Logger2.warn("VZBSDK_MetricsAdapter", "trackScreenRemoteConnected event ignored. RemoteInfo is null");
                } else {
                    JSONObject properties = new JSONObject();
                    MetricsKey metricsKey = MetricsKey.APP_ID;
                    try {
                        properties.put("CONNECTED_REMOTE", remoteDetails);
                    } catch (JSONException e) {
                        Logger2.log("MetricsProperties", "Error appending metrics property", 5, e);
                    }
                    metricsManager.logEvent(MetricsEvent.SCREEN_REMOTE_CONNECTED, properties);
                }
            }
        }
        super.handleMessage(message);
    }
}
