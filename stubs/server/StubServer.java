/*
 * Stand-in for the app's backend server: answers the IndexApi requests on 127.0.0.1 from the
 * files in stubs/server/data (relative to the working directory, the repo root).
 * popularize.json and award.json hold one user per line: "<user id>": {...}
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private static final Path DATA = Paths.get("stubs/server/data");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Anything but GET falls through to 404.
        String path = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getPath() : "";
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        if (path.equals("/api/column")) {
            body = wrap(read("column.json"));
        } else if (path.equals("/api/bookstore")) {
            body = wrap(read("bookstore_" + query.get("gender") + ".json"));
        } else if (path.equals("/api/popularize")) {
            body = wrap(forUser("popularize.json", query.get("user_id")));
        } else if (path.equals("/api/popularize/award")) {
            body = wrap(forUser("award.json", query.get("user_id")));
        } else if (path.matches("/covers/[\\w-]+\\.png")) {
            type = "image/png";
            Path file = DATA.resolve(path.substring(1));
            body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The file's text, or null when there is no such file. */
    private static String read(String name) throws IOException {
        Path file = DATA.resolve(name);
        return name.matches("[\\w-]+\\.json") && Files.isRegularFile(file)
                ? Files.readString(file, StandardCharsets.UTF_8) : null;
    }

    /** The value on the line keyed "<userId>": in a keyed file, or null. */
    private static String forUser(String name, String userId) throws IOException {
        String key = "\"" + userId + "\":";
        for (String line : read(name).split("\n")) {
            line = line.trim();
            if (line.startsWith(key)) {
                line = line.substring(key.length()).trim();
                return line.endsWith(",") ? line.substring(0, line.length() - 1) : line;
            }
        }
        return null;
    }

    private static byte[] wrap(String data) {
        return data == null ? null : ("{\"code\":0,\"data\":" + data.trim() + "}").getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(stub.getUrl());
    }
}
