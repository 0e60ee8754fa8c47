/*
 * Stub server routes for the catalogues (part of the stand-in backend): regions by level or parent,
 * villages, farm tags and the goods-type tree, from the seed data.
 */
package com.brarono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.text;

class CatalogRoutes {

    CatalogRoutes(final StubServer server) {
        server.routes.put("getCityList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                if (data.has("parentId")) {
                    return ok("", server.where("regions", "ParentId", text(data, "parentId")));
                }
                return ok("", server.where("regions", "Level", data.has("level") ? text(data, "level") : "2"));
            }
        });
        server.routes.put("getRegionList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", server.where("regions", "ParentId", text(data, "parentId")));
            }
        });
        server.routes.put("getVaillages", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray villages = new JsonArray();
                JsonArray areas = server.areas(data);
                for (JsonElement row : server.where("regions", "Level", "5")) {
                    JsonObject region = row.getAsJsonObject();
                    if (!StubServer.inAreas(text(region, "regionId"), areas)) {
                        continue;
                    }
                    JsonObject village = new JsonObject();
                    village.addProperty("villageId", text(region, "regionId"));
                    village.addProperty("areaName", text(region, "regionName"));
                    village.addProperty("firstChar", text(region, "sortLetters"));
                    villages.add(village);
                }
                return ok("", villages);
            }
        });
        server.routes.put("getSelectTag", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", server.table("tags"));
            }
        });
        server.routes.put("getGoodsTypes", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", server.table("goodsTypes"));
            }
        });
        server.routes.put("getGoodsCategoty", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", categories(server));
            }
        });
    }

    /** Every category that a product can be given, of both levels, each a tid and a tname. */
    private static JsonArray categories(StubServer server) {
        JsonArray all = new JsonArray();
        for (JsonElement type : server.table("goodsTypes")) {
            JsonObject first = new JsonObject();
            first.addProperty("tid", text(type.getAsJsonObject(), "tid"));
            first.addProperty("tname", text(type.getAsJsonObject(), "tname"));
            all.add(first);
            for (JsonElement second : type.getAsJsonObject().getAsJsonArray("levelSecond")) {
                all.add(second.getAsJsonObject().deepCopy());
            }
        }
        return all;
    }

    /** The name of a goods type of either level, or "". */
    static String goodsTypeName(StubServer server, String tid) {
        for (JsonElement category : categories(server)) {
            if (text(category.getAsJsonObject(), "tid").equals(tid)) {
                return text(category.getAsJsonObject(), "tname");
            }
        }
        return "";
    }
}
