/*
 * Stub server routes for farms (part of the stand-in backend): a farm added or edited by a user is
 * pending review ("0"); lists by status, search by name or area, and a farm's details.
 */
package com.brarono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.str;
import static com.brarono.stubserver.StubServer.text;

class FarmRoutes {

    private static final String[] FIELDS = {"name", "Number", "logo", "Category", "areaId", "areaName", "detailAddr", "farmerType"};

    FarmRoutes(final StubServer server) {
        server.routes.put("addFmarInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                server.existing("users", "userid", text(data, "bdId"), "用户");
                JsonObject farm = new JsonObject();
                farm.addProperty("farmerId", server.newId());
                farm.addProperty("bdId", text(data, "bdId"));
                fill(farm, data);
                server.table("farms").add(farm);
                return ok("提交成功，等待审核", str(text(farm, "farmerId")));
            }
        });
        server.routes.put("editFmarInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                fill(server.existing("farms", "farmerId", text(data, "farmerId"), "农户"), data);
                return ok("修改成功，等待审核", null);
            }
        });
        server.routes.put("getFmarInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", server.existing("farms", "farmerId", text(data, "farmerId"), "农户"));
            }
        });
        server.routes.put("getFmarList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray found = new JsonArray();
                for (JsonElement row : server.where("farms", "bdId", text(data, "bdId"), "status", text(data, "status"))) {
                    JsonObject farm = row.getAsJsonObject();
                    if (text(farm, "name").contains(text(data, "name")) && text(farm, "areaId").startsWith(text(data, "areaId"))) {
                        found.add(farm);
                    }
                }
                return ok("", StubServer.page(found, data, 1));
            }
        });
    }

    private static void fill(JsonObject farm, JsonObject data) {
        for (String field : FIELDS) {
            farm.addProperty(field, text(data, field));
        }
        farm.addProperty("status", "0");
        farm.addProperty("Reason", "");
        farm.addProperty("operateTime", StubServer.now());
    }
}
