/*
 * A lazily created singleton counts the started activities. The first start sets state 3 and tells
 * each observer, and the last stop sets state 4. Observers are kept once each and may be added
 * while a notification runs.
 */
package monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import lifecycle.LifecycleListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's started activities: the app is in the foreground while one is started. State
 * codes: 0 not attached yet, 3 foreground, 4 background.
 */
public final class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppStateMonitor instance;

    public final CopyOnWriteArrayList<LifecycleListener> observers = new CopyOnWriteArrayList<>();
    private int started;
    private int state;

    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) {
            instance = new AppStateMonitor();
        }
        return instance;
    }

    public synchronized void attach(Application application) {
        // Unregistering first means a repeated attach doesn't register twice and get every
        // callback twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
        // The count restarts at zero on every attach, so activities started before attach are not
        // counted; state only moves from 0 to 4 here.
        started = 0;
        if (state == 0) {
            state = 4;
        }
    }

    public int getState() {
        return state;
    }

    public void addObserver(LifecycleListener observer) {
        observers.addIfAbsent(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the step from 0 to 1 notifies. For example, a second activity
        // starting moves the count from 1 to 2 silently.
        if (started++ == 0) {
            state = 3;
            for (LifecycleListener observer : observers) {
                observer.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard stops a stop without a matching start from pushing the count below zero.
        if (started > 0 && --started == 0) {
            state = 4;
            for (LifecycleListener observer : observers) {
                observer.onBackground();
            }
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
