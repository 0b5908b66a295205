/*
 * Static helpers for the receiver's networking: a Wi-Fi or Ethernet check through
 * ConnectivityManager on SharedComponent.context, a builder for not-modified responses, and a
 * reader that drains a stream into a byte array and closes it.
 */
package command;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import core.SharedComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import network.Header;
import requests.Request;
import responses.NetworkResponse;

/**
 * Network helpers of the receiver's commands; their log tag is LogTags.tag.
 */
public final class NetworkUtils {
    /** Whether the receiver's device is on Wi-Fi or Ethernet (the receiver's context; none counts as connected). */
    public static boolean isWifiOrLanConnected() {
        Context context = SharedComponent.context;
        // Before SharedComponent's application constructor has set the context, the check answers
        // true.
        if (context == null) return true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all counts as not connected.
        if (manager == null || manager.getActiveNetwork() == null) return false;
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Cellular or any other transport gives false; only Wi-Fi or Ethernet give true.
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /** A 304 answer: the cached entry stands, with the response's headers. */
    public static NetworkResponse notModifiedResponse(Request request, List<Header> headers) {
        return new NetworkResponse(null, true, headers);
    }

    /** Reads a response body whole. */
    public static byte[] readBody(InputStream content, int contentLength, Object pool) throws IOException {
        // contentLength only sizes the first buffer: -1 or 100 start at 256 bytes, 5000 starts at
        // 5000, and the stream grows past either as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(contentLength, 256));
        byte[] buffer = new byte[1024];
        int count;
        while ((count = content.read(buffer)) != -1) out.write(buffer, 0, count);
        // The caller's stream is closed here once read returns -1, so it cannot be read again
        // afterwards.
        content.close();
        return out.toByteArray();
    }
}
