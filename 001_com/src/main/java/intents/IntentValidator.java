/*
 * Static wrappers over the app-local LocalBroadcastManager for registering, unregistering and
 * sending, plus a check receivers can call to ignore intents tagged for another instance.
 */
package intents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The overlay's local broadcasts: receivers register and intents are sent on the app's
 * LocalBroadcastManager; an intent tagged with an instance id is meant for that instance only.
 */
public final class IntentValidator {
    /**
     * Extra key read by isForInstance, whose value there is read as an int.
     */
    public static final String EXTRA_INSTANCE_ID = "ixlelor.instanceId";

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // An untagged intent reaches every instance; a tagged one only the instance with its id.
    public static boolean isForInstance(int instanceId, Intent intent) {
        // For instance 3: no extra or extra 3 gives true, extra 5 gives false; an extra that is
        // not an int reads as the default 0.
        return !intent.hasExtra(EXTRA_INSTANCE_ID) || intent.getIntExtra(EXTRA_INSTANCE_ID, 0) == instanceId;
    }
}
