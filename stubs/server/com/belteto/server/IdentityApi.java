/*
 * Stand-in server: identity. editUserInfo in its real-name mode (the photos must be uploads kept by
 * UploadApi) files the user's real-name application (authentication 1, pending, until
 * an operator sets 2 or 3); the qualification types are operator data (table "authentication",
 * seeded) and each user's applications for them are rows of table "userAuthentication" (the
 * Authentication fields id, title, describe, image_src, state, plus user_id and type_id; state 0
 * applying, 1 approved, 2 rejected).
 */
package com.belteto.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class IdentityApi {
    private final StandInServer server;

    IdentityApi(StandInServer server) {
        this.server = server;
        // editUserInfo has other modes (avatar, passwords) that other areas may serve: those calls
        // go to the handler registered before this one.
        final StandInServer.Handler other = server.handler("editUserInfo");
        server.route("editUserInfo", request -> request.get("card") != null && request.get("real_name") != null
                ? realName(request)
                : other != null ? other.handle(request) : StandInServer.fail(400, "editUserInfo: unknown fields"));
        server.route("getAuthenticationTypeList", this::typeList);
        server.route("findAuthenticationState", this::applications);
        server.route("submitAuthentication", this::submitApplication);
    }

    private Store store() {
        return server.store;
    }

    /** Whether something was uploaded at that path. */
    static boolean uploaded(Store store, String src) {
        return !store.find("upload", row -> row.has("src") && row.get("src").getAsString().equals(src)).isEmpty();
    }

    private void requireUploads(String... srcs) {
        for (String src : srcs) {
            if (src == null || src.isEmpty() || !uploaded(store(), src)) {
                throw new StandInServer.Failure(400, "图片未上传");
            }
        }
    }

    private static String required(StandInServer.Request request, String key) {
        String value = request.get(key, "").trim();
        if (value.isEmpty()) {
            throw new StandInServer.Failure(400, "缺少 " + key);
        }
        return value;
    }

    private JsonObject ownUser(StandInServer.Request request, String idKey) {
        JsonObject user = server.currentUser(request);
        if (request.getInt(idKey, -1) != user.get("id").getAsLong()) {
            throw new StandInServer.Failure(403, "不是当前用户");
        }
        return user;
    }

    /** AUTH. The real-name application: kept on the user, pending (1) until an operator decides. */
    private JsonObject realName(StandInServer.Request request) {
        JsonObject user = ownUser(request, "id");
        if (user.has("authentication") && user.get("authentication").getAsInt() == 2) {
            throw new StandInServer.Failure(400, "已通过实名认证");
        }
        String realName = required(request, "real_name");
        String card = required(request, "card");
        String bank = required(request, "bank");
        String cardSrc = request.get("card_info_font_src");
        String bankSrc = request.get("bank_info_font_src");
        String shouchi = request.get("shouchi");
        requireUploads(cardSrc, bankSrc, shouchi);
        synchronized (store()) {
            user.addProperty("real_name", realName);
            user.addProperty("card", card);
            user.addProperty("bank", bank);
            user.addProperty("card_info_font", request.get("card_info_font", ""));
            user.addProperty("bank_info_font", request.get("bank_info_font", ""));
            user.addProperty("card_info_font_src", cardSrc);
            user.addProperty("bank_info_font_src", bankSrc);
            user.addProperty("shouchi", shouchi);
            user.addProperty("authentication", 1);
            user.addProperty("reject", "");
        }
        return StandInServer.ok(Store.withoutSecrets(user));
    }

    private JsonObject type(StandInServer.Request request, String key) {
        JsonObject type = store().get("authentication", request.getInt(key, 0));
        if (type == null) {
            throw new StandInServer.Failure(404, "没有这种认证");
        }
        return type;
    }

    private List<JsonObject> applicationsOf(long userId, long typeId) {
        return store().find("userAuthentication", row -> row.get("user_id").getAsLong() == userId
                && row.get("type_id").getAsLong() == typeId);
    }

    /** AUTH. Every qualification type, with the state of this user's application (-1: none). */
    private JsonObject typeList(StandInServer.Request request) {
        long userId = ownUser(request, "userId").get("id").getAsLong();
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : store().table("authentication")) {
            JsonObject item = type.deepCopy();
            List<JsonObject> applications = applicationsOf(userId, type.get("id").getAsLong());
            item.addProperty("state", applications.isEmpty() ? -1
                    : applications.get(applications.size() - 1).get("state").getAsInt());
            types.add(item);
        }
        return StandInServer.ok(Store.array(types));
    }

    /** AUTH. This user's applications for one type (an array; empty when there is none). */
    private JsonObject applications(StandInServer.Request request) {
        long userId = ownUser(request, "userId").get("id").getAsLong();
        JsonObject type = type(request, "type_id");
        return StandInServer.ok(Store.array(applicationsOf(userId, type.get("id").getAsLong())));
    }

    /**
     * AUTH. Files (or replaces) this user's application for the type, state 0; an approved one
     * stays and the reply says so (flag false).
     */
    private JsonObject submitApplication(StandInServer.Request request) {
        long userId = ownUser(request, "userId").get("id").getAsLong();
        JsonObject type = type(request, "typeId");
        String describe = required(request, "describe");
        String photo = required(request, "photo");
        requireUploads(photo.split(","));
        JsonObject state = new JsonObject();
        synchronized (store()) {
            List<JsonObject> earlier = applicationsOf(userId, type.get("id").getAsLong());
            JsonObject application = earlier.isEmpty() ? null : earlier.get(earlier.size() - 1);
            if (application != null && application.get("state").getAsInt() == 1) {
                state.addProperty("flag", false);
                state.addProperty("error", "该认证已审核通过");
                return StandInServer.ok(state);
            }
            if (application == null) {
                application = new JsonObject();
                application.addProperty("user_id", userId);
                application.addProperty("type_id", type.get("id").getAsLong());
                store().insert("userAuthentication", application);
            }
            application.addProperty("title", type.get("title").getAsString());
            application.addProperty("describe", describe);
            application.addProperty("image_src", photo);
            application.addProperty("state", 0);
        }
        state.addProperty("flag", true);
        return StandInServer.ok(state);
    }
}
