/*
 * Stub server routes for the center station (part of the stand-in backend): its orders to ship,
 * shipping them whole or in part with a courier and photos, their details, and the income from
 * the goods it handled, summed over a date range.
 */
package com.brarono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.text;

class CenterRoutes {

    CenterRoutes(final StubServer server) {
        server.routes.put("orderOut", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject order = server.existing("orders", "post_id", text(data, "post_id"), "订单");
                if (!"0".equals(text(order, "orderStatus"))) {
                    throw new StubServer.Refusal("1", "该订单已发货");
                }
                JsonObject post = new JsonObject();
                post.addProperty("postName", text(data, "post_name"));
                post.addProperty("postNo", text(data, "post_no"));
                post.addProperty("postTime", StubServer.now());
                post.addProperty("receiveTime", "");
                post.addProperty("goodsNo", text(data, "no"));
                order.getAsJsonArray("listPost").add(post);
                for (String url : text(data, "urls").split(",")) {
                    if (!url.isEmpty()) {
                        order.getAsJsonArray("listCert").add(url);
                    }
                }
                if ("1".equals(text(data, "is_complete"))) {
                    order.addProperty("orderStatus", "1");
                }
                return ok("发货成功", null);
            }
        });
        server.routes.put("getOrderTraceList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray items = new JsonArray();
                for (JsonElement row : server.where("orders", "userId", text(data, "userId"))) {
                    JsonObject order = row.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("orderId", text(order, "post_id"));
                    item.addProperty("orderNo", text(order, "order_detail_no"));
                    item.addProperty("goodsName", text(order, "goods_name"));
                    item.addProperty("orderStatus", text(order, "orderStatus"));
                    item.addProperty("commitTime", text(order, "commitTime"));
                    items.add(item);
                }
                return ok("", StubServer.page(items, data, 1));
            }
        });
        server.routes.put("getOrderTraceDetail", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject order = server.existing("orders", "post_id", text(data, "post_id"), "订单");
                JsonObject detail = new JsonObject();
                detail.addProperty("consignee", text(order, "consignee"));
                detail.addProperty("consigneeMobile", text(order, "consignee_mobile"));
                detail.addProperty("consigneeAddr", text(order, "address_details"));
                detail.addProperty("goodsName", text(order, "goods_name"));
                detail.addProperty("orderNo", text(order, "order_detail_no"));
                JsonArray nos = new JsonArray();
                for (JsonElement scan : order.getAsJsonArray("scans")) {
                    nos.add(text(scan.getAsJsonObject(), "no"));
                }
                detail.add("listGoodsNo", nos);
                detail.add("listCert", order.get("listCert"));
                detail.add("listPost", order.get("listPost"));
                return ok("", detail);
            }
        });
        server.routes.put("getIncomInfo", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                String start = text(data, "start");
                String end = text(data, "end");
                JsonArray lines = new JsonArray();
                BigDecimal received = BigDecimal.ZERO;
                BigDecimal waiting = BigDecimal.ZERO;
                for (JsonElement row : server.where("incomes", "uid", text(data, "uid"))) {
                    JsonObject income = row.getAsJsonObject();
                    String day = text(income, "hand_time").substring(0, 10);
                    if ((!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) {
                        continue;
                    }
                    lines.add(income);
                    BigDecimal amount = new BigDecimal(text(income, "amount"));
                    if ("1".equals(text(income, "status"))) {
                        received = received.add(amount);
                    } else {
                        waiting = waiting.add(amount);
                    }
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("total_amount", received.add(waiting).toPlainString());
                bean.addProperty("recive_amount", received.toPlainString());
                bean.addProperty("not_recive_amount", waiting.toPlainString());
                bean.add("list", StubServer.page(lines, data, 1));
                return ok("", bean);
            }
        });
        server.routes.put("getIncomDetail", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", server.existing("incomes", "no", text(data, "sid"), "收益"));
            }
        });
    }
}
