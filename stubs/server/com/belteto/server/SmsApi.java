/*
 * Stand-in server: SMS codes for code login and the password resets (sendSMSCode). There is no
 * SMS gateway: a code is "sent" by keeping it in Store.smsCodes (phone -> code).
 */
package com.belteto.server;

import com.google.gson.JsonObject;

import java.util.Random;

class SmsApi {
    private final Random random = new Random();

    SmsApi(StandInServer server) {
        // Keys: phone and the Geetest triple (the captcha is passed before a code is asked for).
        // Reply {flag, error}; only a registered phone gets a code.
        server.route("sendSMSCode", request -> {
            String phone = request.get("phone", "").trim();
            JsonObject reply = new JsonObject();
            if (request.get("geetest_challenge", "").isEmpty() || request.get("geetest_validate", "").isEmpty()
                    || request.get("geetest_seccode", "").isEmpty()) {
                reply.addProperty("flag", false);
                reply.addProperty("error", "请先完成验证");
            } else if (server.store.find("user", row -> row.has("account") && phone.equals(row.get("account").getAsString())).isEmpty()) {
                reply.addProperty("flag", false);
                reply.addProperty("error", "手机号未注册");
            } else {
                String code = String.format("%04d", random.nextInt(10000));
                synchronized (server.store) {
                    server.store.smsCodes.put(phone, code);
                }
                reply.addProperty("flag", true);
                reply.addProperty("error", "");
            }
            return StandInServer.ok(reply);
        });
    }
}
