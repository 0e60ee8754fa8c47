/*
 * Stub server routes for receiving order lines (part of the stand-in backend). Each line has a
 * status at each station: village (0 receive date to set, 1 to scan and bind, 2 bound, 3 refused),
 * town and center (0 to receive, 1 refused, 2 received; 9 not there yet). The station is the
 * user's role: 5 village, 4 town, 3 center. Lines are found by their id (olsid) or the code on the
 * goods (serialNumber).
 */
package com.brarono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.text;

class ReceiveRoutes {

    ReceiveRoutes(final StubServer server) {
        server.routes.put("getVillageTakeList", list(server, "villageStatus"));
        server.routes.put("getTownTakeList", list(server, "townStatus"));
        server.routes.put("getCenterTakeList", list(server, "centerStatus"));
        server.routes.put("setTakeTime", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject line = line(server, data);
                line.addProperty("predictTakeTime", text(data, "predictTakeTime"));
                line.addProperty("villageStatus", 1);
                return ok("设置成功", null);
            }
        });
        server.routes.put("sweepReceiving", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject line = line(server, data);
                if (line.get("villageStatus").getAsInt() != 1) {
                    throw new StubServer.Refusal("1", "该商品不在待收货中");
                }
                return ok("扫码成功", null);
            }
        });
        server.routes.put("bingCode", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject line = line(server, data);
                line.addProperty("qrCode", text(data, "qrCode"));
                line.addProperty("goodsRealWeight", text(data, "goodsRealWeight"));
                line.addProperty("villageStatus", 2);
                return ok("绑定成功", null);
            }
        });
        server.routes.put("orderAffirm", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", line(server, data));
            }
        });
        server.routes.put("orderReceiving", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject line = line(server, data);
                line.addProperty(station(data), 2);
                line.addProperty("isReceiving", 1);
                return ok("收货成功", null);
            }
        });
        server.routes.put("rejection", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject line = line(server, data);
                String station = station(data);
                line.addProperty(station, "villageStatus".equals(station) ? 3 : 1);
                line.addProperty("reason", text(data, "reason"));
                line.addProperty("remark", text(data, "remark"));
                return ok("拒收成功", null);
            }
        });
    }

    private static StubServer.Route list(final StubServer server, final String status) {
        return new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray areas = server.areas(data);
                JsonArray lines = new JsonArray();
                for (JsonElement line : server.where("lines", status, text(data, "processinType"))) {
                    if (StubServer.inAreas(text(line.getAsJsonObject(), "areaId"), areas)) {
                        lines.add(line);
                    }
                }
                return ok("", StubServer.page(lines, data, 1));
            }
        };
    }

    /**
     * The line named by a non-zero "olsid", else by the scanned "serialNumber"; unknown ones are
     * refused, and so is a line whose code is not the one scanned with its id.
     */
    private static JsonObject line(StubServer server, JsonObject data) {
        String olsid = text(data, "olsid");
        JsonObject line = olsid.isEmpty() || "0".equals(olsid)
                ? server.find("lines", "serialNumber", text(data, "serialNumber"))
                : server.find("lines", "olsid", olsid);
        String scanned = text(data, "serialNumber");
        if (line == null || !scanned.isEmpty() && !scanned.equals(text(line, "serialNumber"))) {
            throw new StubServer.Refusal("1", "未找到该订单");
        }
        return line;
    }

    private static String station(JsonObject data) {
        switch (text(data, "utype")) {
            case "4":
                return "townStatus";
            case "5":
                return "villageStatus";
            default:
                return "centerStatus";
        }
    }
}
