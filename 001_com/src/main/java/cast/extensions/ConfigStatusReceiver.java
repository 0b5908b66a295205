/*
 * Reacts to the config status broadcast through two gates. A failed fetch stops at once; otherwise
 * the fetched config's data object must hold a true isActive before the listener sets up
 * components.
 */
package cast.extensions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.ConfigManager;
import logging.Logger2;

import org.json.JSONObject;

/**
 * The screen controller's config status receiver: when the config is there and its data says the
 * screen is active, the controller sets up its components. ScreenController now hears the config
 * status through app.broadcast.StatusReceiver(controller, 12), which plays this role.
 */
public final class ConfigStatusReceiver extends BroadcastReceiver {
    public final ConfigListener listener;

    public ConfigStatusReceiver(ConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as failure, since the default passed here is false.
        if (!intent.getBooleanExtra("tv.vizbee.EXTRA.CONFIG_STATUS", false)) {
            Logger2.warn("VZBSDK_BaseScreenContr", "Config fetch failed");
            return;
        }
        JSONObject data = ConfigManager.getInstance().getFullConfig().optJSONObject("data");
        // optJSONObject yields null and optBoolean yields false when absent, so a missing data
        // object or missing isActive both end as Screen disabled.
        if (data != null && data.optBoolean("isActive")) {
            listener.initializeComponents();
        } else {
            Logger2.warn("VZBSDK_BaseScreenContr", "Screen disabled");
        }
    }
}
