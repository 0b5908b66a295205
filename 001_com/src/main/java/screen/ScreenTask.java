/*
 * A Runnable, so it can be posted to any executor; each run reads the URL again and starts a new
 * fetch.
 */
package screen;

import app.config.ConfigManager;
import app.support.CommandCallback;
import cast.extensions.ResponseCallback;
import command.HttpGetCommand;
import command.RetryCommand;

/**
 * Kind 1 fetches the remote config for the ConfigManager: a GET of the config URL (the system
 * property receiver.config.url), tried three times with 0 s, 1 s and 2 s waits and a 30 s timeout
 * in all; the result goes to ResponseCallback(manager, 1).
 */
public final class ScreenTask implements Runnable {
    public static final String DEFAULT_CONFIG_URL = "https://config.receiver.example/v1/config";

    public final Object target;
    public final int kind;

    public ScreenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A receiver.config.url system property set before run overrides DEFAULT_CONFIG_URL;
        // otherwise the default is used.
        String url = System.getProperty("receiver.config.url", DEFAULT_CONFIG_URL);
        RetryCommand fetch = new RetryCommand(new HttpGetCommand(url));
        fetch.maxRetries = 3;
        fetch.timeoutMillis = 30000;
        // The URL also goes to CommandCallback, next to the ResponseCallback bound to target.
        fetch.execute(new CommandCallback(0, new ResponseCallback(target, 1), url));
    }
}
