/*
 * Static helpers that read the shared context from SharedComponent. Each one returns false, null
 * or "UNKNOWN" instead of throwing when the context or a system service is missing.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import core.SharedComponent;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The TV's network for the metrics: whether Wi-Fi is connected, its SSID and BSSID, and the
 * device's own IPv4 address ("UNKNOWN" when none).
 */
public final class NetworkInfo {
    public static boolean isWifiConnected() {
        Context context = SharedComponent.context;
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // All three checks must hold; for example, a connected network whose type isn't TYPE_WIFI
        // returns false.
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static WifiInfo wifi() {
        Context context = SharedComponent.context;
        WifiManager manager = context == null ? null : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    public static String getSsid() {
        WifiInfo info = wifi();
        return info == null ? null : info.getSSID();
    }

    public static String getBssid() {
        WifiInfo info = wifi();
        return info == null ? null : info.getBSSID();
    }

    public static String getInternalIp() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order. IPv6
            // addresses are skipped, so a device that has only IPv6 gets "UNKNOWN".
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces also yields "UNKNOWN", for example a
            // SocketException, or the NullPointerException from Collections.list when the
            // enumeration is null.
            return "UNKNOWN";
        }
        return "UNKNOWN";
    }
}
