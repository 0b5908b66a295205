/*
 * Static device identity: the type is fixed once at class load from Build.MANUFACTURER, the id
 * read on each call from Settings.Secure.
 */
package device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import core.SharedComponent;

/**
 * The TV's identity for the receiver: the device id (Settings.Secure ANDROID_ID) and the device
 * type (Fire TV on Amazon devices, else Android TV).
 */
public final class DeviceInfo {
    public static String deviceType = isFireTv() ? "FIRE_TV" : "ANDROID_TV";

    public static boolean isFireTv() {
        // The comparison ignores case, so "amazon" also matches.
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getDeviceId() {
        Context context = SharedComponent.context;
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without a context or an id the text UNKNOWN is returned instead of null.
        return id == null ? "UNKNOWN" : id;
    }
}
