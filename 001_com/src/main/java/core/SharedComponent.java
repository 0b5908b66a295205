/*
 * The application constructor publishes the application context to the static context that
 * DeviceInfo, NetworkUtils and onConfigFetched read, then starts the config fetch with a callback
 * given this object. sanitize filters live statuses and copies the kept ones into lastStatus.
 */
package core;

import android.app.Application;
import android.content.Context;

import app.config.ConfigManager;
import cast.extensions.MetricsAdapter;
import cast.extensions.ResponseCallback;
import cast.extensions.StatusSanitizer;
import logging.Logger2;
import metrics.MetricsHolder;
import monitor.AppStateMonitor;
import video.VideoStatus;

/**
 * Two roles by constructor. With the application it is the receiver's config handler: it keeps
 * the app context, follows the app's foreground state, fetches the remote config, and once that is
 * fetched lets the metrics go out. With (8, false) it is the status filter of live videos.
 */
public final class SharedComponent implements StatusSanitizer {
    /**
     * volatile so a context written on one thread is seen by reads on pool threads.
     */
    public static volatile Context context;

    public final int kind;
    public volatile boolean configFetched;
    public VideoStatus lastStatus;

    public SharedComponent(Application application) {
        this.kind = 0;
        context = application.getApplicationContext();
        AppStateMonitor.getInstance().attach(application);
        Logger2.info("VZBSDK_ConfigHandler", "Fetching config ...");
        // The context is set before this call, so even a quick callback already finds it.
        ConfigManager.getInstance().fetchConfigInfo(new ResponseCallback(this, 2));
    }

    public SharedComponent(int kind, boolean unused) {
        this.kind = kind;
    }

    public void onConfigFetched(boolean success) {
        // On failure nothing is enabled; metrics init receives the static context.
        if (success) {
            MetricsHolder.metrics.init(context);
            MetricsAdapter.getInstance().enable();
        }
    }

    /**
     * Live videos have no meaningful end: a status is kept unless it is the not-started state 10,
     * and buffering shows as state 4.
     */
    @Override
    public boolean sanitize(VideoStatus status, boolean buffering, boolean playing) {
        // Returning false drops the status before lastStatus is touched.
        if (status.state == 10) {
            return false;
        }
        if (buffering) {
            // Written into the caller's own status object, so the caller sees the change as well
            // as lastStatus.
            status.state = 4;
        }
        lastStatus.copyFrom(status);
        return true;
    }
}
