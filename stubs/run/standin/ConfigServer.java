/*
 * Stand-in for the vendor's config server, which can't be had. It answers the app's two requests
 * (http.ApiService) from the data files of one folder, read again at every request:
 * ad_config.json holds the ad config per channel, files/<fileName> each app config file.
 * An unknown channel or file gets an error envelope.
 */
package standin;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milelia.awkscreenrecorder.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ConfigServer {
    private final HttpServer server;
    private final File dataDir;

    public ConfigServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/ad/config", exchange -> answer(exchange,
                query -> read(new File(dataDir, "ad_config.json")).getAsJsonObject().get(query.get("channel")),
                "40400001", "unknown channel"));
        server.createContext("/app/config", exchange -> answer(exchange,
                query -> read(new File(dataDir, "files/" + query.get("fileName"))),
                "40400002", "unknown file"));
        server.start();
    }

    /** Starts on the port of the app's setting R.string.config_server_url. */
    public static ConfigServer forApp(Context app, File dataDir) throws IOException {
        return new ConfigServer(URI.create(app.getString(R.string.config_server_url)).getPort(), dataDir);
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonElement read(File file) {
        try {
            return file.isFile() ? new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private void answer(HttpExchange exchange, Function<Map<String, String>, JsonElement> lookup,
                        String errorCode, String message) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JsonElement data = lookup.apply(query);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", data != null ? 200 : 404);
        envelope.addProperty("errorCode", data != null ? "" : errorCode);
        envelope.addProperty("message", data != null ? "ok" : message);
        envelope.add("data", data);
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
