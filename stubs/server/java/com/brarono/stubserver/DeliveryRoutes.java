/*
 * Stub server routes for deliveries (part of the stand-in backend): order lines by delivery
 * status (0 to ship, 1 shipped, 2 waiting for self pickup, 3 picked up), their details, shipping
 * with a courier and number, and self-pickup codes.
 */
package com.brarono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.str;
import static com.brarono.stubserver.StubServer.text;

class DeliveryRoutes {

    DeliveryRoutes(final StubServer server) {
        server.routes.put("getDeliveryList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", StubServer.page(server.where("deliveries", "bdId", text(data, "bdId"),
                        "postStatus", text(data, "postStatus")), data, 1));
            }
        });
        server.routes.put("getDeliveryDetail", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", server.existing("deliveries", "postId", text(data, "postId"), "订单"));
            }
        });
        server.routes.put("Delivergoods", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                ship(server.existing("deliveries", "postId", text(data, "orderDetailPostId"), "订单"),
                        text(data, "postName"), text(data, "postNo"));
                return ok("发货成功", str(text(data, "orderDetailPostId")));
            }
        });
        server.routes.put("deliveryAction", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                ship(server.existing("deliveries", "goodsNo", text(data, "goId"), "商品"),
                        text(data, "express"), text(data, "expressNo"));
                return ok("发货成功", null);
            }
        });
        server.routes.put("verifyCode", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject line = server.find("deliveries", "orderNo", text(data, "orderNo"));
                if (line == null || line.get("postStatus").getAsInt() != 2
                        || !text(line, "pickGoodsCode").equals(text(data, "pickGoodsCode"))) {
                    throw new StubServer.Refusal("1", "提货码错误");
                }
                line.addProperty("postStatus", 3);
                return ok("核销成功", null);
            }
        });
    }

    private static void ship(JsonObject line, String postName, String postNo) {
        if (line.get("postStatus").getAsInt() != 0) {
            throw new StubServer.Refusal("1", "该订单不是待发货状态");
        }
        if (postName.isEmpty() || postNo.isEmpty()) {
            throw new StubServer.Refusal("1", "请输入快递信息");
        }
        JsonObject post = new JsonObject();
        post.addProperty("postName", postName);
        post.addProperty("postNo", postNo);
        post.addProperty("postTime", StubServer.now());
        post.addProperty("receiveTime", "");
        line.getAsJsonArray("listPost").add(post);
        line.addProperty("postStatus", 1);
    }
}
