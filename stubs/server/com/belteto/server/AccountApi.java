/*
 * Stand-in server: accounts. SMS codes (4 digits, kept 10 minutes, one live code per phone and
 * purpose: "register" from registerCode, "sms" from sendSMSCode), password and code login,
 * WeChat/QQ login by a bound open id (user fields weixin_open_id, qq_open_id), registration (a
 * whole user row: "" for texts, 0 for counts, format_date the day; and the user's store), the
 * invite link's registration form and the password reset of editUserInfo.
 */
package com.belteto.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AccountApi {
    /** How long an SMS code stays good. */
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    /** The invite link QRCodeActivity shares; pid is the inviter's user id. */
    private static final Pattern INVITE = Pattern.compile("index\\.php/Home/Regedit/regedit/pid/(\\d+)");
    private static final String PAGE_HEAD = "<html><head><meta charset=\"utf-8\"><title>注册</title></head><body>";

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
        server.pages(this::invitePage);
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

    /**
     * "Sends" a new code: kept in Store.smsCodes (phone -> code) and in the smsCode table with its
     * expiry, and shown on the server's console.
     */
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
        System.out.println("SMS code for " + phone + ": " + code);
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

    /** register: creates the user (see newUser) and logs it in; a refusal is {"flag":"false","error"}. */
    private JsonObject register(StandInServer.Request request) {
        requireCaptcha(request);
        String phone = phoneOf(request);
        JsonObject user;
        try {
            user = newUser(request, phone, 0);
        } catch (StandInServer.Failure e) {
            JsonObject refused = new JsonObject();
            refused.addProperty("flag", "false");
            refused.addProperty("error", e.getMessage());
            return StandInServer.ok(refused, "");
        }
        long id = user.get("id").getAsLong();
        return StandInServer.ok(Store.withoutSecrets(user), store().newSession(id));
    }

    /**
     * Keys code, password, real_name: checks the code, keeps accounts unique, creates the whole
     * user row under parentId (0: nobody's team) and the user's store. Failure 400 when refused.
     */
    private JsonObject newUser(StandInServer.Request request, String phone, long parentId) {
        String password = request.get("password", "");
        String realName = request.get("real_name", "").trim();
        if (password.length() < 6 || realName.isEmpty()) {
            throw new StandInServer.Failure(400, "请填写完整的注册信息");
        }
        synchronized (store()) {
            if (userByAccount(phone) != null) {
                throw new StandInServer.Failure(400, "该手机号已注册");
            }
            if (!checkCode(phone, "register", request.get("code"))) {
                throw new StandInServer.Failure(400, "验证码错误或已过期");
            }
            useCode(phone, "register");
            JsonObject user = new JsonObject();
            user.addProperty("account", phone);
            user.addProperty("password", password);
            user.addProperty("real_name", realName);
            for (String text : new String[]{"face", "reject", "bank", "card", "business_phone", "business_promise"}) {
                user.addProperty(text, "");
            }
            for (String count : new String[]{"authentication", "business_authentication", "business_type",
                    "business_grade"}) {
                user.addProperty(count, 0);
            }
            user.addProperty("parent_id", parentId);
            user.addProperty("format_date", LocalDate.now().toString());
            store().insert("user", user);
            StoreApi.businessOf(store(), user.get("id").getAsLong());
            return user;
        }
    }

    /**
     * The invite link's page (GET): a registration form. Its POST with action "code" sends a
     * register code (as registerCode), with action "register" registers as register does, in the
     * inviter's team. No captcha here: that is the app's. Null for another path.
     */
    private String invitePage(String path, StandInServer.Request request) {
        Matcher matcher = INVITE.matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        String message = "";
        try {
            if ("code".equals(request.get("action"))) {
                String phone = phoneOf(request);
                if (userByAccount(phone) != null) {
                    throw new StandInServer.Failure(400, "该手机号已注册");
                }
                issueCode(phone, "register");
                message = "验证码已发送";
            } else if ("register".equals(request.get("action"))) {
                newUser(request, phoneOf(request), Long.parseLong(matcher.group(1)));
                return PAGE_HEAD + "<p>注册成功，请在 App 中登录</p></body></html>";
            }
        } catch (StandInServer.Failure e) {
            message = e.getMessage();
        }
        String phone = request.get("phone", "").trim();
        return PAGE_HEAD + "<h3>注册</h3><p>" + message + "</p><form method=\"post\">"
                + "手机号 <input name=\"phone\" value=\"" + (phone.matches("1\\d{10}") ? phone : "") + "\">"
                + " <button name=\"action\" value=\"code\">获取验证码</button><br>"
                + "验证码 <input name=\"code\"><br>密码 <input name=\"password\" type=\"password\"><br>"
                + "真实姓名 <input name=\"real_name\"><br><button name=\"action\" value=\"register\">注册</button>"
                + "</form></body></html>";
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
