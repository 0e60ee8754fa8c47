/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on the JDK that
 * answers the app's API on this machine. Each route is the last segment of the path (so every
 * environment prefix of HostConfig reaches it); it reads the posted Request's "data" map, works on
 * its own store seeded from seed.json, and answers {"code":"0","msg":..,"data":..} or a non-zero
 * code with a message. Text messages the server "sends" (auth codes) are kept in sentCodes.
 */
package com.brarono.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class StubServer {

    /** One route: the request's data map in, the answer out. */
    public interface Route {
        JsonObject handle(JsonObject data, HttpExchange exchange) throws IOException;
    }

    /** A refusal that the server answers with its code and message. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    final JsonObject store;
    final Map<String, Route> routes = new HashMap<>();
    final MediaRoutes media;
    /** The path of the last request. */
    public volatile String lastPath;
    /** The data map each route was last asked with. */
    public final Map<String, JsonObject> lastData = new HashMap<>();
    /** Auth codes sent by text message, by mobile number. */
    public final Map<String, String> sentCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 2000;

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed.json")) {
            store = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        new AccountRoutes(this);
        media = new MediaRoutes(this);
        new CatalogRoutes(this);
        new FarmRoutes(this);
        new ProductRoutes(this);
        new DeliveryRoutes(this);
        new ReceiveRoutes(this);
        new TraceRoutes(this);
        new CenterRoutes(this);
        new ActivityRoutes(this);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** An uploaded file's bytes by its path, or null. */
    public byte[] uploaded(String path) {
        return media.files.get(path);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String newAuthCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(mobile, code);
        return code;
    }

    /** The rows of a table of the store, made empty when it has none yet. */
    public JsonArray table(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of rows, by "pi"/"ps" or "page"/"rows" counted from firstPage; all rows when neither is given. */
    static JsonArray page(JsonArray rows, JsonObject data, int firstPage) {
        String pi = data.has("pi") ? text(data, "pi") : text(data, "page");
        String ps = data.has("ps") ? text(data, "ps") : text(data, "rows");
        if (pi.isEmpty() || ps.isEmpty()) {
            return rows;
        }
        int size = Integer.parseInt(ps);
        int from = (Integer.parseInt(pi) - firstPage) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** The rows of a table whose fields equal the given values (field, value, field, value...). */
    public JsonArray where(String table, String... fieldValues) {
        JsonArray found = table(table);
        for (int i = 0; i < fieldValues.length; i += 2) {
            found = filter(found, fieldValues[i], fieldValues[i + 1]);
        }
        return found;
    }

    /** The rows whose field equals the value. */
    static JsonArray filter(JsonArray rows, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            if (text(row.getAsJsonObject(), field).equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** A row that must exist, else the request is refused. */
    JsonObject existing(String table, String field, String value, String what) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new Refusal("1", what + "不存在");
        }
        return row;
    }

    /**
     * The areas of a request: the posted "areaIdArr", else those of the user "bdId" (who must
     * exist).
     */
    JsonArray areas(JsonObject data) {
        JsonObject user = existing("users", "userid", text(data, "bdId"), "用户");
        return data.has("areaIdArr") ? data.getAsJsonArray("areaIdArr") : user.getAsJsonArray("areaIdArr");
    }

    /** Whether a region lies in one of the areas (region ids begin with those of their parents). */
    static boolean inAreas(String regionId, JsonArray areas) {
        for (JsonElement area : areas) {
            if (regionId.startsWith(area.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    static String text(JsonObject data, String key) {
        JsonElement v = data == null ? null : data.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) && media.serve(exchange)) {
            return;
        }
        String path = exchange.getRequestURI().getPath();
        lastPath = path;
        String name = path.substring(path.lastIndexOf('/') + 1);
        Route route = routes.get(name);
        JsonObject answer;
        int status = 200;
        try {
            if (route == null) {
                status = 404;
                answer = new JsonObject();
                answer.addProperty("code", "404");
                answer.addProperty("msg", "no route " + name);
            } else {
                synchronized (this) {
                    JsonObject body = null;
                    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                    if (contentType != null && contentType.startsWith("application/json")) {
                        body = new Gson().fromJson(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
                    }
                    JsonElement data = body == null ? null : body.has("data") ? body.get("data") : body;
                    JsonObject map = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
                    lastData.put(name, map);
                    answer = route.handle(map, exchange);
                }
            }
        } catch (Refusal refusal) {
            answer = new JsonObject();
            answer.addProperty("code", refusal.code);
            answer.addProperty("msg", refusal.getMessage());
        }
        if (answer == null) {
            return; // the route has answered itself
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
