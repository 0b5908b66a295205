/*
 * Builds the sync client once, when the config reports the screen active. The Cast TV client is
 * wrapped layer by layer, and the outermost layer becomes client. That layer receives the app
 * adapter and is asked to connect to the google_cast_tv component on the tv.vizbee.sync layer.
 */
package cast.extensions;

import android.content.BroadcastReceiver;

import adapters.AppAdapter;
import app.provider.MainApplication;
import command.CommandError;
import logging.Logger2;
import model.ComponentInfo;

/**
 * The receiver's screen controller: once the config says the screen is active, it builds the sync
 * client (the Cast TV client under its extensions), hands it the app adapter and connects it to
 * the Cast channel. configReceiver hears the config status.
 */
public final class ScreenController implements ConfigListener {
    public MainApplication application;
    public AppAdapter appAdapter;
    public BroadcastReceiver configReceiver = new app.broadcast.StatusReceiver(this, 12);
    public BaseSyncReceiverClient client;

    @Override
    public void initializeComponents() {
        // A repeated active status is ignored once client is set, so nothing is rebuilt or
        // reconnected.
        if (client != null) {
            return;
        }
        // Read the wrapping inside out: this client is innermost, followed by video sync, launch
        // detection, metrics, status monitor, video switch and then the two adapter layers, with
        // the player-adapter layer outermost.
        BaseSyncReceiverClient atv = new AtvSyncClient(application);
        AppLaunchedByVizbeeDetectorExtension launched =
                new AppLaunchedByVizbeeDetectorExtension(application, new VideoSyncReceiverClient(application, atv));
        BaseSyncReceiverClient monitor = new VideoStatusMonitorExtension(application,
                new LaunchAndConnectMetricsExtension(application, launched));
        // The switch asks the status monitor below it whether a video is playing.
        BaseSyncReceiverClient chain = new VideoSwitchExtension(application, monitor);
        chain = new AppAdapterExtension(application, chain, AppAdapterExtension.ADAPTER_EXTENSION_APP_ADAPTER);
        chain = new AppAdapterExtension(application, chain, AppAdapterExtension.ADAPTER_EXTENSION_PLAYER_ADAPTER);
        client = chain;
        // Only the outermost layer is given the adapter, and appAdapter must be assigned before
        // this runs or null is handed on.
        client.setAppAdapter(appAdapter);
        ComponentInfo component = new ComponentInfo();
        component.componentName = "google_cast_tv";
        component.layerIid = "tv.vizbee.sync";
        // A failed connect is only logged; nothing here retries it.
        client.handleRequest(component, error -> Logger2.warn("VZBSDK_BaseScreenContr", "Connect failed: " + error.code));
    }
}
