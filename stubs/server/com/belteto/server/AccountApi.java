/*
 * Stand-in server: accounts. SMS codes (4 digits, kept 10 minutes, one live code per phone and
 * purpose: "register" from registerCode, "sms" from sendSMSCode), password and code login,
 * WeChat/QQ login by a bound open id (user fields weixin_open_id, qq_open_id), registration and
 * the password reset of editUserInfo.
 */
package com.belteto.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

class AccountApi {
    /** How long an SMS code stays good. */
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();

    AccountApi(StandInServer server) {
        this.server = server;
        server.route("registerCode", this::registerCode);
        server.route("sendSMSCode", this::sendSMSCode);
        server.route("register", this::register);
        server.route("login", this::login);
        server.route("getINX", this::getINX);
        server.route("editUserInfo", this::editPassword);
    }

    private Store store() {
        return server.store;
    }

    /** The user whose account is this phone, or null. */
    private JsonObject userByAccount(String account) {
        List<JsonObject> users = store().find("user", row -> row.has("account") && row.get("account").getAsString().equals(account));
        return users.isEmpty() ? null : users.get(0);
    }

    private static JsonObject state(boolean flag, String error) {
        JsonObject state = new JsonObject();
        state.addProperty("flag", flag);
        state.addProperty("error", error);
        return state;
    }

    /** The captcha must have been passed: all three geetest values present. */
    private static void requireCaptcha(StandInServer.Request request) {
        for (String key : new String[]{"geetest_challenge", "geetest_validate", "geetest_seccode"}) {
            if (request.get(key, "").trim().isEmpty()) {
                throw new StandInServer.Failure(400, "请先完成验证");
            }
        }
    }

    private static String phoneOf(StandInServer.Request request) {
        String phone = request.get("phone", "").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.Failure(400, "请输入正确的手机号");
        }
        return phone;
    }

    /** "Sends" a new code: kept in Store.smsCodes (phone -> code) and in the smsCode table with its expiry. */
    private void issueCode(String phone, String purpose) {
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (store()) {
            store().table("smsCode").removeIf(row -> row.get("phone").getAsString().equals(phone)
                    && row.get("purpose").getAsString().equals(purpose));
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("purpose", purpose);
            row.addProperty("code", code);
            row.addProperty("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
            store().insert("smsCode", row);
            store().smsCodes.put(phone, code);
        }
    }

    /** The live code of this phone and purpose, or null when none was sent or it has expired. */
    private JsonObject liveCode(String phone, String purpose) {
        long now = System.currentTimeMillis();
        List<JsonObject> rows = store().find("smsCode", row -> row.get("phone").getAsString().equals(phone)
                && row.get("purpose").getAsString().equals(purpose) && row.get("expires").getAsLong() > now);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private boolean checkCode(String phone, String purpose, String code) {
        JsonObject live = liveCode(phone, purpose);
        return live != null && code != null && live.get("code").getAsString().equals(code.trim());
    }

    /** A code is good for one use. */
    private void useCode(String phone, String purpose) {
        synchronized (store()) {
            store().table("smsCode").removeIf(row -> row.get("phone").getAsString().equals(phone)
                    && row.get("purpose").getAsString().equals(purpose));
            store().smsCodes.remove(phone);
        }
    }

    /** registerCode: only for a phone not yet registered. */
    private JsonObject registerCode(StandInServer.Request request) {
        requireCaptcha(request);
        String phone = phoneOf(request);
        if (userByAccount(phone) != null) {
            return StandInServer.ok(state(false, "该手机号已注册"));
        }
        issueCode(phone, "register");
        return StandInServer.ok(state(true, ""));
    }

    /** sendSMSCode (code login, password resets): only for a registered phone. */
    private JsonObject sendSMSCode(StandInServer.Request request) {
        requireCaptcha(request);
        String phone = phoneOf(request);
        if (userByAccount(phone) == null) {
            return StandInServer.ok(state(false, "手机号未注册"));
        }
        issueCode(phone, "sms");
        return StandInServer.ok(state(true, ""));
    }

    /** register: checks the code, keeps accounts unique, creates the user and logs it in. */
    private JsonObject register(StandInServer.Request request) {
        requireCaptcha(request);
        String phone = phoneOf(request);
        String password = request.get("password", "");
        String realName = request.get("real_name", "").trim();
        JsonObject refused = new JsonObject();
        refused.addProperty("flag", "false");
        if (password.length() < 6 || realName.isEmpty()) {
            refused.addProperty("error", "请填写完整的注册信息");
            return StandInServer.ok(refused, "");
        }
        JsonObject user;
        synchronized (store()) {
            if (userByAccount(phone) != null) {
                refused.addProperty("error", "该手机号已注册");
                return StandInServer.ok(refused, "");
            }
            if (!checkCode(phone, "register", request.get("code"))) {
                refused.addProperty("error", "验证码错误或已过期");
                return StandInServer.ok(refused, "");
            }
            useCode(phone, "register");
            user = new JsonObject();
            user.addProperty("account", phone);
            user.addProperty("password", password);
            user.addProperty("real_name", realName);
            user.addProperty("authentication", 0);
            store().insert("user", user);
        }
        long id = user.get("id").getAsLong();
        return StandInServer.ok(Store.withoutSecrets(user), store().newSession(id));
    }

    /** login: by SMS code when one is sent, else by password; a new token each time. */
    private JsonObject login(StandInServer.Request request) {
        requireCaptcha(request);
        String account = request.get("account", "").trim();
        String code = request.get("code", "");
        JsonObject user = userByAccount(account);
        if (!code.trim().isEmpty()) {
            if (user == null || !checkCode(account, "sms", code)) {
                throw new StandInServer.Failure(401, "验证码错误或已过期");
            }
            useCode(account, "sms");
        } else if (user == null || !user.has("password") || !user.get("password").getAsString().equals(request.get("password"))) {
            throw new StandInServer.Failure(401, "账号或密码错误");
        }
        long id = user.get("id").getAsLong();
        return StandInServer.ok(Store.withoutSecrets(user), store().newSession(id));
    }

    /** getINX: flag 0 WeChat, 1 QQ; a bound open id logs its user in, else {"flag":"false"} and no token. */
    private JsonObject getINX(StandInServer.Request request) {
        String field = request.getInt("flag", -1) == 1 ? "qq_open_id" : "weixin_open_id";
        String openId = request.get("open_id", "");
        List<JsonObject> users = store().find("user", row -> !openId.isEmpty() && row.has(field)
                && row.get(field).getAsString().equals(openId));
        if (users.isEmpty()) {
            JsonObject unbound = new JsonObject();
            unbound.addProperty("flag", "false");
            return StandInServer.ok(unbound, "");
        }
        JsonObject user = users.get(0);
        return StandInServer.ok(Store.withoutSecrets(user), store().newSession(user.get("id").getAsLong()));
    }

    /**
     * editUserInfo with id, account, password, token (ConfirmEditPassword): the reset is allowed
     * after an SMS code was sent to that account and is still live (the app checks the code's
     * length only); when a token is sent, it must be the account's own. Replies the full user.
     */
    private JsonObject editPassword(StandInServer.Request request) {
        if (request.get("password") == null || request.get("account") == null) {
            throw new StandInServer.Failure(400, "editUserInfo: only the password is changed here");
        }
        String account = request.get("account").trim();
        String password = request.get("password");
        if (password.length() < 6) {
            throw new StandInServer.Failure(400, "密码长度请大于等于6位");
        }
        JsonObject user = userByAccount(account);
        if (user == null) {
            throw new StandInServer.Failure(404, "手机号未注册");
        }
        long tokenUser = store().userOf(request.get("token"));
        if (tokenUser != 0 && tokenUser != user.get("id").getAsLong()) {
            throw new StandInServer.Failure(403, "只能修改自己的密码");
        }
        if (liveCode(account, "sms") == null) {
            throw new StandInServer.Failure(400, "请先获取验证码");
        }
        useCode(account, "sms");
        synchronized (store()) {
            user.addProperty("password", password);
        }
        return StandInServer.ok(Store.withoutSecrets(user));
    }
}
