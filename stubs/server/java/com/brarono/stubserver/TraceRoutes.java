/*
 * Stub server routes for traces (part of the stand-in backend): bracelet batches to sign or refuse
 * (status 1 to sign, 2 signed, 3 refused), trace codes on goods with the stations each passed,
 * and the order a trace code belongs to. A code the server does not know is refused.
 */
package com.brarono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.text;

class TraceRoutes {

    TraceRoutes(final StubServer server) {
        server.routes.put("getBraceletList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", StubServer.page(server.where("bracelets", "bdId", text(data, "bdId"),
                        "status", text(data, "status")), data, 1));
            }
        });
        server.routes.put("getBraceletInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", server.existing("bracelets", "goodsNoId", text(data, "goodsNoId"), "手环"));
            }
        });
        server.routes.put("signReciveBracelet", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject batch = server.existing("bracelets", "goodsNoId", text(data, "goodsNoId"), "手环");
                if (!"1".equals(text(batch, "status"))) {
                    throw new StubServer.Refusal("1", "该批手环已处理");
                }
                batch.addProperty("status", text(data, "status"));
                batch.addProperty("refuseRes", text(data, "reason"));
                batch.addProperty("commitTime", StubServer.now());
                return ok("2".equals(text(data, "status")) ? "签收成功" : "拒收成功", null);
            }
        });
        server.routes.put("scanTraceCodeAction", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                // an order by its id, or the order whose goods carry a scanned code
                return ok("", data.has("post_id") ? server.existing("orders", "post_id", text(data, "post_id"), "订单")
                        : orderOf(server, text(data, "no")));
            }
        });
        server.routes.put("AcceptAction", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject trace = trace(server, text(data, "no"));
                JsonObject user = server.existing("users", "userid", text(data, "uid"), "用户");
                JsonObject station = new JsonObject();
                station.addProperty("handleTime", StubServer.now());
                station.addProperty("level", "4".equals(text(user, "utype")) ? 2 : 1);
                station.addProperty("agentName", text(user, "username"));
                station.addProperty("detailAddr", "");
                station.addProperty("userName", text(user, "username"));
                station.addProperty("mobile", text(user, "mobile"));
                trace.getAsJsonArray("listAgent").add(station);
                trace.getAsJsonArray("handlers").add(text(data, "uid"));
                trace.addProperty("handleTime", StubServer.now());
                return ok("签收成功", null);
            }
        });
        server.routes.put("orderInnerTraceList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray handled = new JsonArray();
                for (JsonElement row : server.table("goodsTraces")) {
                    if (row.getAsJsonObject().getAsJsonArray("handlers").contains(StubServer.str(text(data, "userId")))) {
                        handled.add(row);
                    }
                }
                return ok("", StubServer.page(handled, data, 1));
            }
        });
        server.routes.put("getPostInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", trace(server, text(data, "goodsNo")));
            }
        });
    }

    static JsonObject trace(StubServer server, String goodsNo) {
        JsonObject trace = server.find("goodsTraces", "goodsNo", goodsNo);
        if (trace == null) {
            throw new StubServer.Refusal("1", "未找到该溯源码");
        }
        return trace;
    }

    /** The order whose goods carry the trace code. */
    static JsonObject orderOf(StubServer server, String no) {
        for (JsonElement row : server.table("orders")) {
            for (JsonElement scan : row.getAsJsonObject().getAsJsonArray("scans")) {
                if (text(scan.getAsJsonObject(), "no").equals(no)) {
                    return row.getAsJsonObject();
                }
            }
        }
        throw new StubServer.Refusal("1", "未找到该溯源码");
    }
}
