/*
 * Fetches a URL's body as text off the calling thread: runCommand queues the request on
 * ThreadUtil.executor and reports through the callback from that pool thread.
 */
package command;

import app.support.CommandCallback;
import executor.ThreadUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs a URL on the receiver's pool; the body comes back as a String, and an error status or a
 * failed connection as a GENERIC_ERROR.
 */
public final class HttpGetCommand extends Command {
    public final String url;

    public HttpGetCommand(String url) {
        this.url = url;
    }

    @Override
    public void runCommand(final CommandCallback callback) {
        ThreadUtil.executor.submit(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Ten seconds each for connecting and for reading, so a stalled server ends in the
                // catch below instead of holding a pool thread.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                // Only 2xx passes: 200 and 204 give 2, while 304, 404 or a non-HTTP reply's -1
                // give 3, 4 and 0 and become errors.
                if (code / 100 != 2) {
                    connection.disconnect();
                    callback.onError(new CommandError(Error.GENERIC_ERROR, "HTTP " + code + " from " + url));
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                connection.disconnect();
                // The body is decoded as UTF-8 whatever charset the response declares.
                callback.onSuccess(body.toString(StandardCharsets.UTF_8.name()));
            } catch (Exception e) {
                // Bad URLs, timeouts and read failures all arrive here as GENERIC_ERROR with the
                // exception's text.
                callback.onError(new CommandError(Error.GENERIC_ERROR, e.toString()));
            }
        });
    }
}
