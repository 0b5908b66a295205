/*
 * Serves advertising values from two public fields. On each move to the foreground, it submits an
 * ActionRunnable built with this object and 23 to the shared cached executor, wrapped in a
 * ScheduledRunnable. Moving to the background only logs.
 */
package advertising;

import app.broadcast.ActionRunnable;
import executor.ThreadUtil;
import lifecycle.LifecycleListener;
import logging.Logger2;
import tasks.ScheduledRunnable;

/**
 * Holds the advertising values and reacts to the app moving between foreground and background.
 */
public final
class AppLifecycleObserver implements AdIdProvider, LifecycleListener
{
    /**
     * Static slot for a shared instance; nothing shown here assigns it.
     */
    public static AppLifecycleObserver instance;

    /**
     * Both fields start null and the getters return them as they are, so callers see null until
     * other code fills them.
     */
    public String advertisingId;
    public String limitAdTracking;

    @Override
    public final
    String getAdvertisingId()
    {
        return advertisingId;
    }

    @Override
    public final
    void onForeground()
    {
        Logger2.debug("c", "App is in foreground!");
        ThreadUtil.executor.submit(new ScheduledRunnable(new ActionRunnable(this, 23), 1));
    }

    @Override
    public final
    void onBackground()
    {
        Logger2.debug("c", "App is in background!");
    }

    @Override
    public final
    String isLimitAdTrackingEnabled2()
    {
        return limitAdTracking;
    }
}
