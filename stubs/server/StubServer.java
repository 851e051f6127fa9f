// Stand-in for the theme API server (stub server, DESIGN section 5); see the class comment below.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

/**
 * Stub of the app's backend (DESIGN section 5): serves the settings and hyperpush JSON of a theme
 * id from data/, placeholder images from data/img/, and logs the tracking calls, answering {}.
 * Run: java stubs/server/StubServer.java PORT (from the project root). Binds 127.0.0.1 only.
 */
public class StubServer {

    private final HttpServer server;
    private final Path dataDir;
    private final Path logFile;

    private StubServer(HttpServer server, Path dataDir, Path logFile) {
        this.server = server;
        this.dataDir = dataDir;
        this.logFile = logFile;
    }

    public static void main(String[] args) {
        StubServer stub = start(Integer.parseInt(args[0]), Paths.get("stubs/server/data"),
                Paths.get("target/stub-server.log"));
        System.out.println("stub server on " + stub.base());
    }

    /**
     * Starts serving on 127.0.0.1:port (0 picks a free port). The log file is emptied first.
     */
    public static StubServer start(int port, Path dataDir, Path logFile) {
        try {
            if (logFile.getParent() != null) {
                Files.createDirectories(logFile.getParent());
            }
            Files.write(logFile, new byte[0]);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final StubServer stub = new StubServer(server, dataDir, logFile);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    try {
                        stub.handle(exchange);
                    } finally {
                        exchange.close();
                    }
                }
            });
            server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> log() {
        try {
            return Files.readAllLines(logFile, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String line = method + " " + path + (query == null ? "" : "?" + query);

        if (method.equals("GET") && (path.equals("/api/theme/settings") || path.equals("/api/theme/hyperpush"))) {
            appendLog(line);
            String name = path.substring(path.lastIndexOf('/') + 1);
            Path file = dataDir.resolve(name + "-" + param(query, "t") + ".json");
            if (!Files.isRegularFile(file)) {
                send(exchange, 404, null, null);
                return;
            }
            String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", base());
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET") && path.startsWith("/img/")) {
            Path file = dataDir.resolve("img").resolve(path.substring("/img/".length()));
            if (!Files.isRegularFile(file)) {
                send(exchange, 404, null, null);
                return;
            }
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else if ((method.equals("POST") && path.equals("/api/theme/register"))
                || (method.equals("GET") && (path.equals("/download") || path.equals("/referrer")
                || path.equals("/uninstall") || path.equals("/experiments/event")))) {
            if (method.equals("POST")) {
                line = line + " " + readBody(exchange.getRequestBody());
            }
            appendLog(line);
            send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, null, null);
        }
    }

    private static String param(String query, String key) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(key + "=")) {
                    return pair.substring(key.length() + 1);
                }
            }
        }
        return "";
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            body.write(buf, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private synchronized void appendLog(String line) throws IOException {
        Files.write(logFile, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
    }
}
