/*
 * Stand-in server: team, settings, help, feedback. A user's team are the users whose parent_id is
 * theirs (set by the H5 registration behind the invite link); WeChat and QQ are bound by keeping
 * the open id on the user row (weixin_open_id, qq_open_id, which getINX logs in by), one user per
 * open id; the avatar is editUserInfo's face form (an upload's src); the FAQ is the operator's help
 * rows of state 1 (data/help.json), each also served as its H5 page (index.php/Home/help/look/id/<id>);
 * feedback rows go to table "feedback" with the uploaded pictures' srcs; the invite poster's
 * background (download.png, which the app draws its QR code on at 123,210 scaled to 640 px) is
 * plain placeholder art, one solid colour of 763×850, made when asked for.
 */
package com.belteto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MineApi {
    private static final int PAGE_SIZE = 10;
    private static final Pattern HELP_PAGE = Pattern.compile("index\\.php/Home/help/look/id/(\\d+)");

    private final StandInServer server;

    MineApi(StandInServer server) {
        this.server = server;
        server.route("myChildList", this::myChildList);
        server.route("saveWEIXINCode", request -> bind(request, "weixin_open_id", "该微信已绑定其他账号"));
        server.route("saveQQCode", request -> bind(request, "qq_open_id", "该QQ已绑定其他账号"));
        server.route("untieEIXINCOde", request -> untie(request, "weixin_open_id"));
        server.route("untieQQCode", request -> untie(request, "qq_open_id"));
        server.route("help", this::help);
        server.route("saveFeedBack", this::saveFeedBack);
        // editUserInfo is one path for several forms: the avatar form is told apart by its key
        // "face", the others go on to the handler registered before.
        final StandInServer.Handler otherForms = server.handler("editUserInfo");
        server.route("editUserInfo", request -> request.get("face") != null
                ? editFace(request)
                : otherForms != null ? otherForms.handle(request) : StandInServer.fail(400, "editUserInfo: unknown fields"));
        server.files(this::helpPage);
        server.files(src -> "download.png".equals(src) ? posterBackground() : null);
    }

    private Store store() {
        return server.store;
    }

    /** The token's user; 403 when the request names another user under key. */
    private JsonObject self(StandInServer.Request request, String key) {
        JsonObject user = server.currentUser(request);
        if (request.getInt(key, -1) != user.get("id").getAsLong()) {
            throw new StandInServer.Failure(403, "不是当前用户");
        }
        return user;
    }

    private static JsonObject done() {
        JsonObject state = new JsonObject();
        state.addProperty("flag", true);
        return state;
    }

    /**
     * AUTH. Keys userId, pages?, lastId?, token. The caller's team, newest first, each member with
     * count: the customers they have recommended.
     */
    private JsonObject myChildList(StandInServer.Request request) {
        long userId = self(request, "userId").get("id").getAsLong();
        List<JsonObject> members = store().find("user", row -> row.has("parent_id")
                && !row.get("parent_id").isJsonNull() && row.get("parent_id").getAsLong() == userId);
        members.sort(Comparator.comparingLong((JsonObject row) -> row.get("id").getAsLong()).reversed());
        List<JsonObject> reply = new ArrayList<>();
        for (JsonObject member : page(members, request.getInt("pages", 0), request.getInt("lastId", 0))) {
            long memberId = member.get("id").getAsLong();
            JsonObject row = Store.withoutSecrets(member);
            row.addProperty("count", String.valueOf(store().find("guest", guest -> guest.has("admin_id")
                    && guest.get("admin_id").getAsLong() == memberId).size()));
            reply.add(row);
        }
        return StandInServer.ok(Store.array(reply));
    }

    /** pages >= 1 picks that page, else lastId > 0 the rows after it, else page 1. */
    private static List<JsonObject> page(List<JsonObject> rows, int pages, int lastId) {
        if (pages < 1 && lastId > 0) {
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject row : rows) {
                if (row.get("id").getAsLong() > lastId) {
                    newer.add(row);
                }
            }
            return newer;
        }
        int from = (Math.max(pages, 1) - 1) * PAGE_SIZE;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()));
    }

    /** AUTH. Keys access_token, open_id, token, user_id: the open id is kept on the user under field. */
    private JsonObject bind(StandInServer.Request request, String field, String taken) {
        JsonObject user = self(request, "user_id");
        String openId = request.get("open_id", "").trim();
        if (openId.isEmpty()) {
            throw new StandInServer.Failure(400, "缺少 open_id");
        }
        synchronized (store()) {
            List<JsonObject> holders = store().find("user", row -> row != user && row.has(field)
                    && openId.equals(row.get(field).getAsString()));
            if (!holders.isEmpty()) {
                throw new StandInServer.Failure(400, taken);
            }
            user.addProperty(field, openId);
        }
        return StandInServer.ok(done());
    }

    /** AUTH. Keys token, user_id: the open id under field is dropped. */
    private JsonObject untie(StandInServer.Request request, String field) {
        JsonObject user = self(request, "user_id");
        synchronized (store()) {
            user.remove(field);
        }
        return StandInServer.ok(done());
    }

    /**
     * Keys token, page_old_limit (first row), page_limit (end, exclusive). The FAQ (help rows of
     * state 1) in id order; an end not past the start answers everything from the start.
     */
    private JsonObject help(StandInServer.Request request) {
        List<JsonObject> faq = store().find("help", row -> row.get("state").getAsInt() == 1);
        faq.sort(Comparator.comparingLong((JsonObject row) -> row.get("id").getAsLong()));
        int from = Math.min(Math.max(request.getInt("page_old_limit", 0), 0), faq.size());
        int to = request.getInt("page_limit", 0);
        to = to <= from ? faq.size() : Math.min(to, faq.size());
        return StandInServer.ok(Store.array(faq.subList(from, to)));
    }

    /** The H5 page of a help row. */
    private byte[] helpPage(String src) {
        Matcher matcher = HELP_PAGE.matcher(src);
        if (!matcher.matches()) {
            return null;
        }
        JsonObject help = store().get("help", Long.parseLong(matcher.group(1)));
        if (help == null) {
            return null;
        }
        String title = help.get("title").getAsString();
        String body = help.has("content") ? help.get("content").getAsString() : help.get("describe").getAsString();
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] posterBackground() {
        return StandInServer.solidImage(763, 850, 0xF5A623, "png");
    }

    /**
     * AUTH. Keys user_id, content, photoAlbumJsonArray ([{"feedback_img_src":src}], each an
     * upload), token.
     */
    private JsonObject saveFeedBack(StandInServer.Request request) {
        JsonObject user = self(request, "user_id");
        String content = request.get("content", "").trim();
        if (content.isEmpty()) {
            throw new StandInServer.Failure(400, "请输入反馈建议");
        }
        JsonArray images = new JsonArray();
        for (JsonElement item : new JsonParser().parse(request.get("photoAlbumJsonArray", "[]")).getAsJsonArray()) {
            String src = item.getAsJsonObject().get("feedback_img_src").getAsString();
            if (!IdentityApi.uploaded(store(), src)) {
                throw new StandInServer.Failure(400, "图片未上传");
            }
            images.add(src);
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("user_id", user.get("id").getAsLong());
        feedback.addProperty("content", content);
        feedback.add("images", images);
        feedback.addProperty("create_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        store().insert("feedback", feedback);
        return StandInServer.ok(done());
    }

    /** AUTH. editUserInfo, avatar form: keys id, face (an upload's src), token. Reply: the updated user. */
    private JsonObject editFace(StandInServer.Request request) {
        JsonObject user = self(request, "id");
        String face = request.get("face").trim();
        if (face.isEmpty() || !IdentityApi.uploaded(store(), face)) {
            throw new StandInServer.Failure(400, "图片未上传");
        }
        synchronized (store()) {
            user.addProperty("face", face);
        }
        return StandInServer.ok(Store.withoutSecrets(user));
    }
}
