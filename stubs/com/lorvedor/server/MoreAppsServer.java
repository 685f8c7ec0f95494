package com.lorvedor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Stand-in for the more-apps web service (the default address in R.string.more_apps_base_url):
 * a small HTTP server on this machine's loopback that answers GET /moreapp?lang=CODE with the JSON
 * list in ROOT/CODE.json (a JSON array of apps: name, description, developer, image, feature,
 * packageName), and 404 when there is no such file. A run or test starts it and puts baseUrl()
 * into the preference MoreAppsRemoteSource.KEY_BASE_URL.
 */
public class MoreAppsServer {

    public final File root;
    public HttpServer server;

    public MoreAppsServer(File root) {
        this.root = root;
    }

    /**
     * Starts on a free port and returns the base URL.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/moreapp", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String lang = "en";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("lang=")) {
                    lang = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
        }
        File file = new File(root, lang + ".json");
        boolean found = "GET".equals(exchange.getRequestMethod()) && lang.matches("[A-Za-z-]+")
                && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        if (found) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
