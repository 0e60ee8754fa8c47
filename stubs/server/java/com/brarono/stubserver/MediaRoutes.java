/*
 * Stub server routes for media (part of the stand-in backend): upload stores a posted file and
 * answers its path under upload/; a GET of that path serves the bytes back. pubNotice stores a
 * growth record of a product with its pictures or video; getGrowList lists a product's records and
 * delGrow deletes one.
 */
package com.brarono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.str;
import static com.brarono.stubserver.StubServer.text;

class MediaRoutes {

    /** Uploaded files by their path ("upload/<n>.<ext>"). */
    final Map<String, byte[]> files = new HashMap<>();

    MediaRoutes(final StubServer server) {
        server.routes.put("upload", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) throws IOException {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                byte[] body = StubServer.readAll(exchange.getRequestBody());
                Part part = firstPart(body, type.substring(type.indexOf("boundary=") + 9));
                if (part.bytes.length == 0) {
                    throw new StubServer.Refusal("1", "文件为空");
                }
                String name = part.fileName;
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                String path = "upload/" + server.newId() + ext;
                files.put(path, part.bytes);
                return ok("上传成功", str(path));
            }
        });
        server.routes.put("getGrowList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray records = server.where("reports", "gid", text(data, "gid"));
                for (JsonElement row : records) {
                    JsonObject record = row.getAsJsonObject();
                    JsonObject farm = server.find("farms", "farmerId", farmerOf(server, text(record, "gid")));
                    record.addProperty("farmerName", farm == null ? "" : text(farm, "name"));
                    record.addProperty("farmerLogo", farm == null ? "" : text(farm, "logo"));
                }
                return ok("", records);
            }
        });
        server.routes.put("delGrow", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject record = server.existing("reports", "rid", text(data, "rid"), "记录");
                server.table("reports").remove(record);
                return ok("删除成功", null);
            }
        });
        server.routes.put("pubNotice", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject user = server.find("users", "userid", text(data, "bdId"));
                if (user == null) {
                    throw new StubServer.Refusal("1", "用户不存在");
                }
                JsonObject record = new JsonObject();
                record.addProperty("rid", server.newId());
                record.addProperty("gid", text(data, "gid"));
                record.addProperty("publisher_id", text(data, "bdId"));
                record.addProperty("publishe", user.get("username").getAsString());
                record.addProperty("publisher_logo", user.get("logo").getAsString());
                record.addProperty("dt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                record.addProperty("recode", text(data, "recode"));
                record.addProperty("imageType", Integer.parseInt(text(data, "imageType")));
                record.addProperty("audioUrl", text(data, "audioUrl"));
                record.addProperty("logo", text(data, "logo"));
                JsonArray urls = new JsonArray();
                for (String url : text(data, "listUrl").split(",")) {
                    if (!url.isEmpty()) {
                        urls.add(url);
                    }
                }
                record.add("listUrl", urls);
                record.addProperty("goodcount", 0);
                server.table("reports").add(record);
                return ok("发布成功", str(record.get("rid").getAsString()));
            }
        });
    }

    /** The farmer of a product, or "". */
    private static String farmerOf(StubServer server, String gid) {
        JsonObject product = server.find("products", "gid", gid);
        return product == null ? "" : text(product, "farmerId");
    }

    /** Answers a GET of an uploaded file; false when the path is not one. */
    boolean serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf("/upload/");
        byte[] bytes = at < 0 ? null : files.get(path.substring(at + 1));
        if (bytes == null) {
            return false;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private static class Part {
        String fileName = "";
        byte[] bytes = new byte[0];
    }

    /** The first part of a multipart/form-data body. */
    private static Part firstPart(byte[] body, String boundary) {
        Part part = new Part();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String head = new String(body, StandardCharsets.ISO_8859_1);
        int headersEnd = head.indexOf("\r\n\r\n");
        if (headersEnd < 0) {
            return part;
        }
        int nameAt = head.indexOf("filename=\"");
        if (nameAt >= 0 && nameAt < headersEnd) {
            part.fileName = head.substring(nameAt + 10, head.indexOf('"', nameAt + 10));
        }
        int start = headersEnd + 4;
        int end = indexOf(body, delimiter, start);
        part.bytes = java.util.Arrays.copyOfRange(body, start, end < 0 ? body.length : end);
        return part;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
