/*
 * Stub server routes for accounts (part of the stand-in backend): the update check, auth codes,
 * register, login, password reset and change. Passwords are kept as the MD5 the app sends.
 */
package com.brarono.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import static com.brarono.stubserver.StubServer.ok;
import static com.brarono.stubserver.StubServer.str;
import static com.brarono.stubserver.StubServer.text;

class AccountRoutes {

    private final StubServer server;

    AccountRoutes(final StubServer server) {
        this.server = server;
        server.routes.put("checkUpdate", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                return ok("", server.store.get("app"));
            }
        });
        server.routes.put("getAuthCode", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                String mobile = text(data, "mobile");
                if (mobile.length() != 11) {
                    throw new StubServer.Refusal("1", "手机号格式不正确");
                }
                server.newAuthCode(mobile);
                return ok("验证码已发送", str(""));
            }
        });
        server.routes.put("register", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                String mobile = text(data, "mobile");
                checkAuthCode(mobile, text(data, "checkcode"));
                if (server.find("users", "mobile", mobile) != null) {
                    throw new StubServer.Refusal("1", "该手机号已注册");
                }
                JsonObject user = new JsonObject();
                user.addProperty("userid", server.newId());
                user.addProperty("mobile", mobile);
                user.addProperty("phone", mobile);
                user.addProperty("username", mobile);
                user.addProperty("password", text(data, "password"));
                user.addProperty("utype", 1);
                user.addProperty("logo", "");
                user.add("areaIdArr", new com.google.gson.JsonArray());
                server.table("users").add(user);
                return ok("注册成功", str(user.get("userid").getAsString()));
            }
        });
        server.routes.put("login", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject user = server.find("users", "mobile", text(data, "uname"));
                if (user == null || !user.get("password").getAsString().equals(text(data, "pw"))) {
                    throw new StubServer.Refusal("1", "账号或密码错误");
                }
                JsonObject info = user.deepCopy();
                info.remove("password");
                return ok("登录成功", info);
            }
        });
        server.routes.put("modifyLoginCode", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                String mobile = text(data, "mobile");
                checkAuthCode(mobile, text(data, "code"));
                JsonObject user = server.find("users", "mobile", mobile);
                if (user == null) {
                    throw new StubServer.Refusal("1", "该手机号未注册");
                }
                user.addProperty("password", text(data, "pwd"));
                return ok("修改成功", null);
            }
        });
        server.routes.put("changPass", new StubServer.Route() {
            public JsonObject handle(JsonObject data, HttpExchange exchange) {
                JsonObject user = server.find("users", "userid", text(data, "uid"));
                if (user == null) {
                    throw new StubServer.Refusal("1", "用户不存在");
                }
                if (!user.get("password").getAsString().equals(text(data, "oldpw"))) {
                    throw new StubServer.Refusal("2", "原密码错误");
                }
                user.addProperty("password", text(data, "newpw"));
                return ok("修改成功", null);
            }
        });
    }

    /** An auth code is good once, for the mobile it was sent to. */
    private void checkAuthCode(String mobile, String code) {
        String sent = server.sentCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new StubServer.Refusal("1", "验证码错误");
        }
        server.sentCodes.remove(mobile);
    }
}
