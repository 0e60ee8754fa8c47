/*
 * Stub server routes for products (part of the stand-in backend): a product added or edited is
 * pending review ("0"); lists by status for a user or by farm, details, and shelving up or down.
 */
package com.brarono.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.str;
import static com.brarono.stubserver.StubServer.text;

class ProductRoutes {

    private static final String[] TEXT_FIELDS = {"name", "farmerId", "remark", "goodsExfeeId", "growDays", "startTime",
            "logo", "details", "listPic", "saleType", "sourceType", "unit"};
    private static final String[] NUMBER_FIELDS = {"minPrice", "maxPrice", "number", "inventory", "goodsType"};

    ProductRoutes(final StubServer server) {
        server.routes.put("getProList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray products = server.where("products", "bdId", text(data, "bdId"), "status", text(data, "status"));
                String farmerId = text(data, "farmerId");
                if (!farmerId.isEmpty() && !"null".equals(farmerId)) {
                    products = StubServer.filter(products, "farmerId", farmerId);
                }
                return ok("", items(server, products, data, 1));
            }
        });
        server.routes.put("getfarmProduce", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                // this list counts its pages from 0
                return ok("", items(server, server.where("products", "farmerId", text(data, "farmerId"), "status", "1"), data, 0));
            }
        });
        server.routes.put("getProductInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject info = server.existing("products", "gid", text(data, "gid"), "商品").deepCopy();
                JsonObject farm = server.find("farms", "farmerId", text(info, "farmerId"));
                info.addProperty("farmerName", farm == null ? "" : text(farm, "name"));
                info.addProperty("farmerAddr", farm == null ? "" : text(farm, "areaName"));
                info.addProperty("areaId", farm == null ? "" : text(farm, "areaId"));
                info.addProperty("goodsTypeName", CatalogRoutes.goodsTypeName(server, text(info, "goodsExfeeId")));
                return ok("", info);
            }
        });
        server.routes.put("upDownsale", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject product = server.existing("products", "gid", text(data, "gId"), "商品");
                if (!"1".equals(text(product, "status"))) {
                    throw new StubServer.Refusal("1", "商品未通过审核");
                }
                product.addProperty("saleStatus", text(data, "saleStatus"));
                return ok("1".equals(text(data, "saleStatus")) ? "上架成功" : "下架成功", null);
            }
        });
        server.routes.put("addProInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                server.existing("users", "userid", text(data, "bdId"), "用户");
                server.existing("farms", "farmerId", text(data, "farmerId"), "农户");
                JsonObject product = new JsonObject();
                product.addProperty("gid", server.newId());
                product.addProperty("bdId", text(data, "bdId"));
                product.addProperty("beenSoldNum", 0);
                fill(server, product, data);
                server.table("products").add(product);
                return ok("提交成功，等待审核", str(text(product, "gid")));
            }
        });
        server.routes.put("editProInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject product = server.existing("products", "gid", text(data, "gid"), "商品");
                JsonArray photos = editedPhotos(text(product, "listPic"), data);
                fill(server, product, data);
                product.addProperty("listPic", photos.toString());
                return ok("修改成功，等待审核", null);
            }
        });
    }

    /** A product as posted: its fields, kinds and specs (each given an id), back to pending. */
    private static void fill(StubServer server, JsonObject product, JsonObject data) {
        for (String field : TEXT_FIELDS) {
            if (data.has(field)) {
                product.addProperty(field, text(data, field));
            }
        }
        for (String field : NUMBER_FIELDS) {
            if (data.has(field)) {
                product.addProperty(field, Double.parseDouble(text(data, field)));
            }
        }
        JsonArray kinds = new JsonArray();
        JsonElement posted = data.get("goodsKinds");
        if (posted != null && posted.isJsonPrimitive()) {
            posted = new Gson().fromJson(posted.getAsString(), JsonArray.class);
        }
        if (posted != null && posted.isJsonArray()) {
            for (JsonElement k : posted.getAsJsonArray()) {
                JsonObject kind = new JsonObject();
                kind.addProperty("id", Integer.parseInt(server.newId()));
                kind.addProperty("name", text(k.getAsJsonObject(), "name"));
                JsonArray specs = new JsonArray();
                for (JsonElement sp : k.getAsJsonObject().getAsJsonArray("goodsSpecs")) {
                    JsonObject spec = sp.getAsJsonObject().deepCopy();
                    spec.remove("goodsSpecId");
                    spec.addProperty("id", Integer.parseInt(server.newId()));
                    specs.add(spec);
                }
                kind.add("goodsSpecs", specs);
                kinds.add(kind);
            }
        }
        product.add("goodsKinds", kinds);
        product.addProperty("status", "0");
        product.addProperty("saleStatus", "0");
        product.addProperty("reason", "");
    }

    /**
     * The stored photos after an edit: the app posts only the changes, a photo with opt 0 removed
     * and one with opt 1 added; the photos it keeps are not posted.
     */
    private static JsonArray editedPhotos(String stored, JsonObject data) {
        Gson gson = new Gson();
        JsonArray photos = stored.isEmpty() ? new JsonArray() : gson.fromJson(stored, JsonArray.class);
        String posted = text(data, "listPic");
        for (JsonElement change : posted.isEmpty() ? new JsonArray() : gson.fromJson(posted, JsonArray.class)) {
            JsonObject photo = change.getAsJsonObject();
            if (photo.get("opt").getAsInt() == 0) {
                for (int i = photos.size() - 1; i >= 0; i--) {
                    if (text(photos.get(i).getAsJsonObject(), "url").equals(text(photo, "url"))) {
                        photos.remove(i);
                    }
                }
            } else if (photo.get("opt").getAsInt() == 1) {
                JsonObject added = new JsonObject();
                added.addProperty("url", text(photo, "url"));
                added.addProperty("picType", photo.get("picType").getAsInt());
                photos.add(added);
            }
        }
        return photos;
    }

    /** Products as list rows, one page. */
    private static JsonArray items(StubServer server, JsonArray products, JsonObject data, int firstPage) {
        JsonArray items = new JsonArray();
        for (JsonElement row : StubServer.page(products, data, firstPage)) {
            JsonObject p = row.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : new String[]{"gid", "name", "saleStatus", "sourceType", "beenSoldNum"}) {
                item.addProperty(field, text(p, field));
            }
            item.addProperty("goodsType", p.get("goodsType").getAsInt());
            item.addProperty("inventory", String.valueOf(p.get("inventory").getAsInt()));
            item.addProperty("number", String.valueOf(p.get("number").getAsInt()));
            item.addProperty("price", text(p, "minPrice"));
            JsonObject farm = server.find("farms", "farmerId", text(p, "farmerId"));
            item.addProperty("farmer_name", farm == null ? "" : text(farm, "name"));
            items.add(item);
        }
        return items;
    }
}
