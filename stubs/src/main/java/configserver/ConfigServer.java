/** Stand-in for the cast receiver's remote config service and metrics endpoints: serves a config file on 127.0.0.1 ({{base}} in it becomes the server's own address) and keeps the metrics events POSTed to it. */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigServer {
    private final HttpServer server;
    private final Path configFile;
    /** The next this many config requests answer 503, as a failing service does. */
    public final AtomicInteger failNext = new AtomicInteger();
    /** When each config request came in (System.nanoTime). */
    public final List<Long> configRequestTimes = new CopyOnWriteArrayList<>();
    /** Each metrics POST as "path body". */
    public final List<String> metrics = new CopyOnWriteArrayList<>();

    public ConfigServer(Path configFile) throws IOException {
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", this::config);
        server.createContext("/metrics", this::metric);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange exchange) throws IOException {
        configRequestTimes.add(System.nanoTime());
        if (!"GET".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
        } else if (failNext.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            answer(exchange, 503, "{\"error\":\"unavailable\"}");
        } else {
            String text = new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8);
            answer(exchange, 200, text.replace("{{base}}", baseUrl()));
        }
    }

    private void metric(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return;
        }
        try (InputStream in = exchange.getRequestBody()) {
            metrics.add(exchange.getRequestURI().getPath() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        answer(exchange, 204, "");
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
