/*
 * Start-up path for the screen side. initCore records the app state monitor's current state with a
 * timestamp, opens local shared preferences into ExtensionsKt, creates or reuses the
 * ScreenController and binds the application and app adapter to it. It then registers the
 * controller's receiver for config-status broadcasts, creates the AppLifecycleObserver singleton
 * if there is none, submits an ActionRunnable for it to the shared executor and adds it as an
 * observer of the app state monitor. getCore returns the controller that initCore set up.
 */
package cast.extensions;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import adapters.AppAdapter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.provider.MainApplication;

import tasks.ScheduledRunnable;

import core.SharedComponent;

import executor.ThreadUtil;

import holder.PropertyHolder;

import advertising.AppLifecycleObserver;

import messaging.MessageChannel;

import monitor.AppStateMonitor;

import options.InitOptions;

import app.broadcast.ActionRunnable;

import logging.Logger2;

public final class VizbeeInitDelegate extends MessageChannel {

    /**
     * Null until initCore runs; later calls reuse the same controller.
     */
    public ScreenController coreImpl;
    public final AppStateMonitor statusService;

    public VizbeeInitDelegate(SdkState sdkState, AppStateMonitor statusService) {
        super(sdkState);
        this.statusService = statusService;
    }

    @Override
    public final void attach(MainApplication tvApp) {

    }

    @Override
    public final void initCore(MainApplication app, AppAdapter appAdapter, InitOptions options) {

        Logger2.info("VZBSDK_VizbeeInitDelegate", "Init core impl invoked with application = " + app + ", appId = " + "VIZBEE_APP_ID" + ", appAdapter = " + appAdapter + ", options = " + options);

        // The base's data field holds the SdkState given to the constructor; its state holder's
        // value is updated in place.
        PropertyHolder initStateDataManager = ((SdkState) super.data).stateHolder;
        int connectionState = this.statusService.getState();

        SdkState target = (SdkState) initStateDataManager.value;
        target.status = connectionState;
        target.updatedAt = System.currentTimeMillis();

        // Mode 0 is Context.MODE_PRIVATE, so only this app can read these preferences.
        SharedPreferences claspStorage = ((Context) app).getSharedPreferences("clasp_local_preferences", 0);
        ExtensionsKt.sharedPrefs = claspStorage;
        // The editor is only created when preferences exist, so it stays unset otherwise.
        if (claspStorage != null) {
            ExtensionsKt.prefsEditor = claspStorage.edit();
        }

        if (coreImpl == null) {
            coreImpl = new ScreenController();
        }
        ScreenController coreImpl = this.coreImpl;
        coreImpl.application = app;
        coreImpl.appAdapter = appAdapter;
        new SharedComponent((Application) coreImpl.application);
        // SCREEN_LAUNCHED with the screen's attributes, queued until the config lets metrics go out.
        MetricsAdapter.getInstance().logScreenAttributes();
        MainApplication receiver = coreImpl.application;
        Logger2.debug("VZBSDK_BaseScreenContr", "Register for config status updates");
        IntentFilter configIntentFilter = new IntentFilter("tv.vizbee.CONFIG_STATUS_NOTIFICATION");
        // LocalBroadcastManager only delivers broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(receiver).registerReceiver(coreImpl.configReceiver, configIntentFilter);


        // The singleton starts with "UNKNOWN" advertising values, which stay in place until
        // something sets them.
        if (AppLifecycleObserver.instance == null) {
            AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver();
            lifecycleObserver.limitAdTracking = "UNKNOWN";
            lifecycleObserver.advertisingId = "UNKNOWN";
            AppLifecycleObserver.instance = lifecycleObserver;
        }

        AppLifecycleObserver instance = AppLifecycleObserver.instance;
        ActionRunnable task = new ActionRunnable(instance, 23);
        // Submitted to the executor, so initCore returns without waiting for this task.
        executor.ThreadUtil.executor.submit(new ScheduledRunnable(task, 1));

        AppStateMonitor monitor = AppStateMonitor.getInstance();
        // Registered after the task is submitted, so the observer is added whether or not the task
        // has run yet.
        monitor.addObserver(AppLifecycleObserver.instance);

        new SharedComponent(coreImpl.application);

    }

    @Override
    public final ScreenController getCore() {
        // Null if initCore has not run yet.
        return this.coreImpl;
    }

}
