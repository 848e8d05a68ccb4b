/*
 * Stand-in server: the main screen and the home feed. The logged-in user with the operator's tip
 * texts and service phone (data/tips.json), the device and IM account the main screen registers,
 * the home banners and news (data/banner.json, data/message.json), the recommended public
 * projects, a project's store summary, and the counts of the home header and the Mine tab.
 */
package com.belteto.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MainApi {
    /** Project.isshow of a project the public sees. */
    private static final int PUBLIC = 3;

    private final StandInServer server;

    MainApi(StandInServer server) {
        this.server = server;
        server.route("byAdminIdGetInfo", this::byAdminIdGetInfo);
        server.route("saveDevice", this::saveDevice);
        server.route("saveImInfo", this::saveImInfo);
        server.route("getBanner", request -> StandInServer.ok(Store.array(banners())));
        server.route("messageRecommend", request -> StandInServer.ok(Store.array(messages())));
        server.route("getRecommendProject", this::getRecommendProject);
        server.route("getCount", this::getCount);
        server.route("getMyInfo", this::getMyInfo);
    }

    /** The caller's user row; 403 when the id it sends under key is another user's. */
    private JsonObject me(StandInServer.Request request, String key) {
        JsonObject user = server.currentUser(request);
        if (request.getInt(key, -1) != id(user)) {
            throw new StandInServer.Failure(403, "只能查看自己的信息");
        }
        return user;
    }

    /** The user as stored, over the operator's tip texts, hotline and check flag; user_count is the user's new orders. */
    private JsonObject byAdminIdGetInfo(StandInServer.Request request) {
        JsonObject user = me(request, "id");
        JsonObject info = new JsonObject();
        for (JsonObject tips : server.store.table("tips")) {
            for (Map.Entry<String, JsonElement> field : tips.entrySet()) {
                info.add(field.getKey(), field.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> field : Store.withoutSecrets(user).entrySet()) {
            info.add(field.getKey(), field.getValue());
        }
        info.addProperty("user_count", newOrders(id(user)).size());
        return StandInServer.ok(info);
    }

    /** Keeps the user's device (one row per device id) with its push id; answers the user's IM account, or null when there is none. */
    private JsonObject saveDevice(StandInServer.Request request) {
        JsonObject user = me(request, "user_id");
        final long userId = id(user);
        final String deviceId = request.get("device_id", "");
        List<JsonObject> known = server.store.find("device",
                row -> num(row, "user_id") == userId && deviceId.equals(text(row, "device_id")));
        JsonObject device = known.isEmpty() ? new JsonObject() : known.get(0);
        device.addProperty("user_id", userId);
        device.addProperty("device_id", deviceId);
        device.addProperty("jg_token", request.get("jg_token", ""));
        device.addProperty("model", request.get("model", ""));
        if (known.isEmpty()) {
            server.store.insert("device", device);
        }
        if (text(user, "im_username").isEmpty()) {
            return StandInServer.ok(null);
        }
        return StandInServer.ok(imAccount(user));
    }

    /** Stores the IM account the app registered for the user and echoes it. */
    private JsonObject saveImInfo(StandInServer.Request request) {
        JsonObject user = me(request, "user_id");
        String userName = request.get("im_username", "");
        String password = request.get("im_password", "");
        if (userName.isEmpty() || password.isEmpty()) {
            throw new StandInServer.Failure(400, "缺少聊天账号或密码");
        }
        user.addProperty("im_username", userName);
        user.addProperty("im_password", password);
        return StandInServer.ok(imAccount(user));
    }

    private static JsonObject imAccount(JsonObject user) {
        JsonObject account = new JsonObject();
        account.addProperty("im_username", text(user, "im_username"));
        account.addProperty("im_password", text(user, "im_password"));
        return account;
    }

    /** Shown banners (status other than "0") by their sort order. */
    private List<JsonObject> banners() {
        List<JsonObject> rows = server.store.find("banner", row -> !"0".equals(text(row, "status")));
        rows.sort((a, b) -> Double.compare(orZero(num(a, "sort")), orZero(num(b, "sort"))));
        return rows;
    }

    /** The notices, newest first. */
    private List<JsonObject> messages() {
        List<JsonObject> rows = server.store.find("message", row -> true);
        rows.sort((a, b) -> {
            int byDate = text(b, "date").compareTo(text(a, "date"));
            return byDate != 0 ? byDate : Long.compare(id(b), id(a));
        });
        return rows;
    }

    /**
     * Public projects, the latest refreshed (refresh_time) first, then the newest; from
     * page_old_limit up to page_limit (everything from the start when page_limit is not above it).
     */
    private JsonObject getRecommendProject(StandInServer.Request request) {
        List<JsonObject> rows = server.store.find("project", row -> num(row, "isshow") == PUBLIC);
        rows.sort((a, b) -> {
            int byRefresh = Double.compare(orZero(num(b, "refresh_time")), orZero(num(a, "refresh_time")));
            return byRefresh != 0 ? byRefresh : Long.compare(id(b), id(a));
        });
        int start = Math.max(0, request.getInt("page_old_limit", 0));
        int end = request.getInt("page_limit", 0);
        if (end <= start) {
            end = rows.size();
        }
        List<JsonObject> page = new ArrayList<>();
        for (int i = start; i < Math.min(end, rows.size()); i++) {
            page.add(rows.get(i));
        }
        return StandInServer.ok(Store.array(page));
    }

    /**
     * Home header counts: public projects to choose from, the user's income from the customers it
     * recommended that were closed as done, the user's projects, the customers it recommended, and
     * the training types offered.
     */
    private JsonObject getCount(StandInServer.Request request) {
        final long userId = id(me(request, "user_id"));
        List<JsonObject> recommended = server.store.find("guest", row -> num(row, "admin_id") == userId);
        double income = 0;
        for (JsonObject guest : recommended) {
            if ("5".equals(text(guest, "state"))) {
                income += orZero(num(guest, "income"));
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("choseTips", String.valueOf(server.store.find("project", row -> num(row, "isshow") == PUBLIC).size()));
        counts.addProperty("incomeTips", String.format(Locale.US, "%.2f", income));
        counts.addProperty("projectTips", String.valueOf(ownProjects(userId).size()));
        counts.addProperty("guestTips", String.valueOf(recommended.size()));
        counts.addProperty("trainTypeCount", String.valueOf(server.store.table("trainType").size()));
        return StandInServer.ok(counts);
    }

    /**
     * Mine tab counts: the user's projects, the customers on its store, today's income from the
     * customers it recommended, its store's new orders and the ids of the services its store
     * committed to.
     */
    private JsonObject getMyInfo(StandInServer.Request request) {
        final long userId = id(me(request, "user_id"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        double money = 0;
        for (JsonObject guest : server.store.find("guest", row -> num(row, "admin_id") == userId)) {
            if ("5".equals(text(guest, "state")) && text(guest, "close_date").startsWith(today)) {
                money += orZero(num(guest, "income"));
            }
        }
        StringBuilder services = new StringBuilder();
        JsonObject business = server.store.get("business", userId);
        if (business != null && business.has("business_service") && business.get("business_service").isJsonArray()) {
            for (JsonElement service : business.getAsJsonArray("business_service")) {
                if (services.length() > 0) {
                    services.append(',');
                }
                services.append((long) num(service.getAsJsonObject(), "id"));
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("project_count", ownProjects(userId).size());
        counts.addProperty("user_count", server.store.find("guest", row -> num(row, "business") == userId).size());
        counts.addProperty("money_count", (float) money);
        counts.addProperty("wait_count", newOrders(userId).size());
        counts.addProperty("business_service_count", services.toString());
        return StandInServer.ok(counts);
    }

    private List<JsonObject> ownProjects(final long userId) {
        return server.store.find("project", row -> num(row, "user_id") == userId || num(row, "business_id") == userId);
    }

    /** Customers on the user's store still waiting to be taken (state 2). */
    private List<JsonObject> newOrders(final long userId) {
        return server.store.find("guest", row -> num(row, "business") == userId && "2".equals(text(row, "state")));
    }

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    /** A number stored as a number or a numeric string; NaN when absent or not a number. */
    private static double num(JsonObject row, String key) {
        JsonElement value = row.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(value.getAsString().trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double orZero(double value) {
        return Double.isNaN(value) ? 0 : value;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }}
