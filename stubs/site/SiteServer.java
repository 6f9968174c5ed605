/*
 * Stand-in for the site server the app talks to (its base URL is the manifest meta-data KurogoURL). A small server
 * on the JDK's HTTP server, on this machine only, answering from the data files under stubs/site-data. Started by
 * the start command (README) and by the tests that need it; port from -Dsite.port (default 8765).
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class SiteServer {
    private final HttpServer server;
    private final File data;

    private SiteServer(HttpServer server, File data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on the loopback address; port 0 picks a free one. */
    public static SiteServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SiteServer site = new SiteServer(http, dataDir());
        http.createContext("/", site::handle);
        http.start();
        return site;
    }

    public static int defaultPort() {
        return Integer.getInteger("site.port", 8765);
    }

    /** The base URL the app is pointed at. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static File dataDir() {
        String dir = System.getProperty("site.data");
        if (dir != null) return new File(dir);
        File f = new File("stubs/site-data");
        return f.isDirectory() ? f : new File("../stubs/site-data");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/")) path += "index.html";
        File file = new File(data, "pages" + path).getCanonicalFile();
        if (!file.getPath().startsWith(new File(data, "pages").getCanonicalPath()) || !file.isFile()) {
            send(exchange, 404, "text/html", "<html><body><h1>Not found</h1></body></html>");
            return;
        }
        String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{{base}}", baseUrl());
        send(exchange, 200, file.getName().endsWith(".json") ? "application/json" : "text/html; charset=utf-8", body);
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
