/*
 * Stub server routes for activities and daily sign-in (part of the stand-in backend): activities
 * by review status (0 under review, 1 published, 2 not passed), applying for one with the farmers
 * it helps, the farmers a user may pick, and sign-ins with their place and time, once a day.
 */
package com.brarono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.text;

class ActivityRoutes {

    ActivityRoutes(final StubServer server) {
        server.routes.put("getActivityList", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", StubServer.page(server.where("activities", "bdId", text(data, "bdId"),
                        "status", text(data, "status")), data, 1));
            }
        });
        server.routes.put("applyActivity", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                StringBuilder helped = new StringBuilder();
                for (String id : text(data, "farmerIds").split(",")) {
                    JsonObject farm = server.existing("farms", "farmerId", id, "农户");
                    helped.append(helped.length() > 0 ? "、" : "").append(text(farm, "name"));
                }
                JsonObject activity = new JsonObject();
                activity.addProperty("id", Integer.parseInt(server.newId()));
                for (String field : new String[]{"bdId", "title", "content", "farmerIds", "activityTime", "applyTime", "abortTime"}) {
                    activity.addProperty(field, text(data, field));
                }
                activity.addProperty("status", "0");
                activity.addProperty("helpObject", helped.toString());
                activity.addProperty("fee", whole(text(data, "fee"), "费用须为整数"));
                activity.addProperty("peopleNumber", whole(text(data, "peopleNumber"), "人数须为整数"));
                activity.addProperty("alreadyPeopleNumber", 0);
                activity.addProperty("gmtCreate", StubServer.now());
                server.table("activities").add(activity);
                return ok("提交成功", null);
            }
        });
        server.routes.put("getfarmerlist", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray farmers = new JsonArray();
                for (JsonElement row : server.where("farms", "bdId", text(data, "bdId"), "status", text(data, "status"))) {
                    JsonObject farm = row.getAsJsonObject();
                    JsonObject farmer = new JsonObject();
                    farmer.addProperty("farmerId", Integer.parseInt(text(farm, "farmerId")));
                    farmer.addProperty("name", text(farm, "name"));
                    farmer.addProperty("logo", text(farm, "logo"));
                    farmers.add(farmer);
                }
                return ok("", StubServer.page(farmers, data, 1));
            }
        });
        server.routes.put("signAction", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                for (JsonElement row : server.where("signRecords", "userId", text(data, "userId"))) {
                    if (text(row.getAsJsonObject(), "sign_time").startsWith(today)) {
                        throw new StubServer.Refusal("1", "今天已签到");
                    }
                }
                JsonObject record = new JsonObject();
                record.addProperty("userId", text(data, "userId"));
                record.addProperty("address", text(data, "address"));
                record.addProperty("latitude", text(data, "latitude"));
                record.addProperty("longitude", text(data, "longitude"));
                record.addProperty("sign_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                server.table("signRecords").add(record);
                return ok("签到成功", null);
            }
        });
        server.routes.put("getSignRecord", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonArray newestFirst = new JsonArray();
                JsonArray records = server.where("signRecords", "userId", text(data, "userId"));
                for (int i = records.size() - 1; i >= 0; i--) {
                    newestFirst.add(records.get(i));
                }
                return ok("", newestFirst);
            }
        });
    }

    /** A whole number as posted, else the request is refused with the message. */
    private static int whole(String posted, String message) {
        try {
            return Integer.parseInt(posted);
        } catch (NumberFormatException notWhole) {
            throw new StubServer.Refusal("1", message);
        }
    }
}
