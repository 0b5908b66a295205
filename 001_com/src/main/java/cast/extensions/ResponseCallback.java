/*
 * One ResultCallback2 serves three outcomes, chosen by the type code given at construction: 0 logs
 * how sending an OllehMessage went, 1 updates a ConfigManager after a config fetch, and any other
 * value reports to a SharedComponent. target must be of the class its branch casts to, or the
 * callback throws ClassCastException. In the ConfigManager branch both success and failure clear
 * initialising, set sdkMode, call each queued listener and then empty the queue, so each waiting
 * listener hears one result per fetch.
 */
package cast.extensions;

import command.CommandError;
import command.ResultCallback2;

import app.config.ConfigManager;
import app.config.SdkMode;

import core.SharedComponent;

import messages.OllehMessage;

import logging.Logger2;

import java.util.Iterator;

public final class ResponseCallback implements ResultCallback2 {


    /**
     * 0, 1, or any other value for the SharedComponent branch; BaseSyncReceiverClient.disconnect
     * uses 0.
     */
    public final int type;
    /**
     * Its class must match the type branch, since each branch casts it.
     */
    public final Object target;

    public ResponseCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public void onSuccess(Object object) {
        switch (this.type) {
            case 0:
                Logger2.info("VZBSDK_BaseSyncReceiverClient", "[" + ResponseCallback.class.getSimpleName() + "] Successfully sent OLLEH message " + ((OllehMessage) this.target));
                return;
            case 1:
                ConfigManager configManager = (ConfigManager) this.target;
                // Mode 3 marks success; the error branch sets 5 instead.
                configManager.mode = 3;
                configManager.sdkMode = SdkMode.ACTIVE;
                // On success the status is announced before initialised is set and listeners run;
                // on failure the announcement comes last.
                configManager.notifyStatus("Finished fetching config data from config service");
                ConfigManager configManager2 = (ConfigManager) this.target;
                Logger2.debug("d", "In onConfigFetchSuccess");
                configManager2.initialised = true;
                configManager2.initialising = false;
                Iterator it = configManager2.listeners.iterator();
                while (it.hasNext()) {
                    ResultCallback2 resultCallback = (ResultCallback2) it.next();
                    resultCallback.onSuccess(configManager2.sdkMode);
                }
                configManager2.listeners.clear();
                return;
            default:
                // object must be an SdkMode or null, because it is cast for this log line.
                Logger2.info("VZBSDK_ConfigHandler", "Successfully fetched config." + ((SdkMode) object));
                SharedComponent component = (SharedComponent) this.target;
                // The flag is set before onConfigFetched(true) runs; the failure branch leaves it
                // unchanged and only passes false.
                component.configFetched = true;
                component.onConfigFetched(true);
                return;
        }
    }

    @Override
    public final void onError(CommandError commandError) {
        switch (this.type) {
            case 0:
                Logger2.info("VZBSDK_BaseSyncReceiverClient", "[" + ResponseCallback.class.getSimpleName() + "] Failed to send OLLEH message " + ((OllehMessage) this.target));
                return;
            case 1:
                ConfigManager configManager = (ConfigManager) this.target;
                configManager.initialised = false;
                configManager.initialising = false;
                configManager.mode = 5;
                ((ConfigManager) this.target).sdkMode = SdkMode.INACTIVE;
                Iterator it = ((ConfigManager) this.target).listeners.iterator();
                while (it.hasNext()) {
                    ((ResultCallback2) it.next()).onError(commandError);
                }
                ((ConfigManager) this.target).listeners.clear();
                ((ConfigManager) this.target).notifyStatus("Failed fetching config data from config service");
                return;
            default:
                Logger2.info("VZBSDK_ConfigHandler", "Failed fetching config");
                ((SharedComponent) this.target).onConfigFetched(false);
                return;
        }
    }
}
