/*
 * Packs three deferred jobs into one Runnable. run casts target according to kind, so target must
 * match its kind or a ClassCastException follows, and an unknown kind throws
 * IllegalArgumentException. The one-argument constructor always makes a timeout job.
 */
package app.broadcast;

import android.app.Application;
import android.content.Context;

import advertising.AdIdProvider;
import advertising.AdvertisingIdProvider;
import advertising.AppLifecycleObserver;
import cast.extensions.VideoStatusMonitorTask;
import command.Command;
import command.ResultCallback2;
import core.SharedComponent;
import device.DeviceInfo;
import firetv.ads.FireTvAdsHelper;
import logging.Logger2;
import video.VideoStatus;

/**
 * The receiver's small jobs, by kind: a command's timeout (made with the command), 18 one poll of
 * the player status for the status monitor, 23 reading the advertising id and limit-ad-tracking
 * into the lifecycle observer (Fire TV from Settings.Secure, else Play services).
 */
public final class ActionRunnable implements Runnable {
    public static final int KIND_TIMEOUT = 0;

    /**
     * Held as Object so one class serves every kind; the cast in run is its only type check.
     */
    public final Object target;
    public final int kind;

    public ActionRunnable(Command command) {
        this(command, KIND_TIMEOUT);
    }

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case KIND_TIMEOUT: {
                Command command = (Command) target;
                // callbackRef is optional and get may yield null, so handleTimeout can receive a
                // null callback.
                Object callback = command.callbackRef == null ? null : command.callbackRef.get();
                Command.handleTimeout(command, (ResultCallback2) callback);
                return;
            }
            case 18: {
                VideoStatusMonitorTask task = (VideoStatusMonitorTask) target;
                // A paused task skips the poll entirely: nothing is read or sent, and wasPlaying
                // keeps its old value.
                if (task.paused) {
                    return;
                }
                VideoStatus status = task.updateStatus(task.playerAdapter.player.getVideoStatus());
                // Set from this poll alone: state 5 sets it, and any other state, such as 4,
                // clears it.
                task.wasPlaying = status.state == 5;
                // Sent on every unpaused poll, changed or not, with both trailing arguments null.
                task.statusSink.sendStatus(status, null, null);
                return;
            }
            case 23: {
                AppLifecycleObserver observer = (AppLifecycleObserver) target;
                Context context = SharedComponent.context;
                // If this runs before the shared context exists, it only logs and leaves the
                // observer's previous values in place.
                if (context == null) {
                    Logger2.warn("c", "No app context yet for the advertising id");
                    return;
                }
                // The provider is chosen anew each run. When isFireTv() is false, the context is
                // cast to Application, so it must be the application object.
                AdIdProvider provider = DeviceInfo.isFireTv()
                        ? new FireTvAdsHelper(context, 5)
                        : new AdvertisingIdProvider((Application) context);
                observer.advertisingId = provider.getAdvertisingId();
                observer.limitAdTracking = provider.isLimitAdTrackingEnabled2();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
