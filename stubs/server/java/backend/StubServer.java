/*
 * Backend replacement for the app (the real server is not available): a small HTTP server on the
 * loopback interface that keeps its own state (Store), seeded from stubs/server/seed.json, and
 * answers each endpoint of the app's URLs class in the JSON shapes the app parses.
 *
 * Run: java backend.StubServer [port] [seed.json]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: reads the request, answers a JSON object. */
    public interface Endpoint {
        JSONObject handle(Request request) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    public final Store store;
    public final File mediaDir;

    public StubServer(int port, File seedFile) throws IOException {
        store = Store.load(seedFile);
        mediaDir = new File(seedFile.getAbsoluteFile().getParentFile(), "media");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newFixedThreadPool(4));
        ConfigApi.register(this);
        UploadApi.register(this);
        BrowseApi.register(this);
        ProfileApi.register(this);
        CatalogApi.register(this);
        AccountApi.register(this);
        CommentApi.register(this);
        NotificationApi.register(this);
        FeedApi.register(this);
    }

    public void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL to give the app, ending with a slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Address under which the server hands out a file of its media folder. */
    public String mediaUrl(String fileName) {
        return getBaseUrl() + "media/" + fileName;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            if (path.startsWith("media/")) {
                serveMedia(exchange, path.substring("media/".length()));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "{\"result\":\"0\",\"error\":\"Unknown endpoint\"}", "application/json");
                return;
            }
            Request request = Request.read(exchange);
            JSONObject reply;
            synchronized (store) {
                reply = endpoint.handle(request);
            }
            send(exchange, 200, reply.toString(), "application/json");
        } catch (Exception e) {
            send(exchange, 500, JSONObject.quote(String.valueOf(e)), "application/json");
        } finally {
            exchange.close();
        }
    }

    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        File file = new File(mediaDir, name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, "", "text/plain");
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void send(HttpExchange exchange, int code, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer stubServer = new StubServer(port, seed).start();
        System.out.println("Backend replacement listening on " + stubServer.getBaseUrl());
    }
}
