/*
 * Stand-in server: reviews, sign-ups, training, start-up aid, assistance, project applications and
 * questions. A maker reviews each of its finished orders once (projectComment, with the uploaded
 * photos; the guest keeps the comment's id in comment_id); signs up for a project's training
 * (signUp, state 0 until the operator marks it trained); applies for training types (train), for
 * start-up aid (application), for assistance (grubstake, one per user), for a project
 * (projectApplication) and asks questions (question). The type lists are operator data
 * (data/trainType, grubstakeType, grubstakeDirect, projectApplicationType).
 */
package com.belteto.server;

import com.belteto.server.StandInServer.Failure;
import com.belteto.server.StandInServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class ReviewApi {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter RAW = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StandInServer server;

    ReviewApi(StandInServer server) {
        this.server = server;
        server.route("byUserIdFindData", this::myOrdersToReview);
        server.route("saveComment", this::saveComment);
        server.route("byGuestIdFindData", this::comment);
        server.route("saveSignUp", this::saveSignUp);
        server.route("mySignUpList", this::mySignUps);
        server.route("getTrainType", request -> StandInServer.ok(Store.array(store().table("trainType"))));
        server.route("saveTrain", this::saveTrain);
        server.route("getApplicationType", request -> StandInServer.ok(Store.array(store().table("grubstakeType"))));
        server.route("getApplicationDirect", request -> StandInServer.ok(Store.array(store().table("grubstakeDirect"))));
        server.route("saveApplicationData", this::saveApplication);
        server.route("getGrubstakeUserState", this::assistanceState);
        server.route("saveGrubstake", this::saveAssistance);
        server.route("getTopProjectType", request -> StandInServer.ok(Store.array(
                store().find("projectApplicationType", t -> "0".equals(text(t, "parent"))))));
        server.route("saveProjectApplication", this::saveProjectApplication);
        server.route("saveQuestions", this::saveQuestion);
    }

    private Store store() {
        return server.store;
    }

    /** The caller's finished orders (state 5), not yet reviewed (comment_state 0) or reviewed (1). */
    private JsonObject myOrdersToReview(Request request) {
        JsonObject maker = server.currentUser(request);
        sameUser(maker, request.get("user_id"));
        long makerId = maker.get("id").getAsLong();
        boolean reviewed = request.getInt("comment_state", 0) == 1;
        List<JsonObject> rows = store().find("guest", g -> number(g, "admin_id") == makerId
                && "5".equals(text(g, "state")) && (number(g, "comment_id") != 0) == reviewed);
        return StandInServer.ok(Store.anchoredPage(rows, request.getInt("lastId", 0), request.getInt("pages", 0)));
    }

    /** The review of one finished order of the caller: stars 1-5, text and the uploaded photos. */
    private JsonObject saveComment(Request request) {
        JsonObject maker = server.currentUser(request);
        sameUser(maker, request.get("user"));
        JsonObject guest = store().get("guest", request.getInt("guest", 0));
        if (guest == null) {
            throw new Failure(404, "订单不存在");
        }
        if (number(guest, "admin_id") != maker.get("id").getAsLong()) {
            throw new Failure(403, "不是您推荐的订单");
        }
        if (!"5".equals(text(guest, "state"))) {
            throw new Failure(400, "只有已成交的订单可以评价");
        }
        if (number(guest, "project_id") != request.getInt("project", 0)) {
            throw new Failure(400, "项目与订单不符");
        }
        if (number(guest, "comment_id") != 0) {
            return StandInServer.ok(state(false, "该订单已经评价过了"));
        }
        String content = request.get("content", "").trim();
        double star = decimal(request.get("star"));
        if (content.isEmpty()) {
            throw new Failure(400, "评价内容不能为空");
        }
        if (star < 1 || star > 5) {
            throw new Failure(400, "请为商家打分");
        }
        List<String> srcs = photoSources(request.get("photoAlbumJsonArray", "[]"));
        List<JsonObject> uploads = new ArrayList<>();
        for (String src : srcs) {
            List<JsonObject> found = store().find("upload", u -> u.has("src") && src.equals(text(u, "src")));
            if (found.isEmpty()) {
                throw new Failure(400, "图片不存在：" + src);
            }
            uploads.add(found.get(0));
        }

        LocalDateTime now = LocalDateTime.now();
        JsonObject comment = new JsonObject();
        comment.addProperty("user_id", maker.get("id").getAsLong());
        comment.addProperty("project_id", number(guest, "project_id"));
        comment.addProperty("guest_id", guest.get("id").getAsLong());
        comment.addProperty("business", text(guest, "business"));
        comment.addProperty("project_title", text(guest, "project_title"));
        String name = text(maker, "real_name");
        comment.addProperty("real_name", name.isEmpty() ? text(maker, "account") : name);
        comment.addProperty("admin_face", text(maker, "face"));
        comment.addProperty("content", content);
        comment.addProperty("star", String.valueOf(star));
        comment.addProperty("date", RAW.format(now));
        comment.addProperty("comment_format_date", SHOWN.format(now));
        store().insert("projectComment", comment);
        long commentId = comment.get("id").getAsLong();
        JsonArray images = new JsonArray();
        for (JsonObject upload : uploads) {
            JsonObject image = new JsonObject();
            image.addProperty("comment_id", commentId);
            image.addProperty("image", text(upload, "src"));
            BufferedImage picture = picture(upload);
            image.addProperty("width", picture == null ? 0 : picture.getWidth());
            image.addProperty("height", picture == null ? 0 : picture.getHeight());
            images.add(store().insert("commentImage", image));
        }
        comment.add("imagesList", images);
        guest.addProperty("comment_id", commentId);
        return StandInServer.ok(state(true, null));
    }

    /** The review (comment_id) of an order (guest_id). */
    private JsonObject comment(Request request) {
        server.currentUser(request);
        JsonObject comment = store().get("projectComment", request.getInt("comment_id", 0));
        if (comment == null || number(comment, "guest_id") != request.getInt("guest_id", 0)) {
            throw new Failure(404, "评价不存在");
        }
        return StandInServer.ok(comment);
    }

    /** Signs the caller up for a project's training; once per project. */
    private JsonObject saveSignUp(Request request) {
        JsonObject user = server.currentUser(request);
        sameUser(user, request.get("user_id"));
        long userId = user.get("id").getAsLong();
        JsonObject project = store().get("project", request.getInt("project_id", 0));
        if (project == null) {
            throw new Failure(404, "项目不存在");
        }
        long projectId = project.get("id").getAsLong();
        if (!store().find("signUp", s -> number(s, "user_id") == userId && number(s, "project_id") == projectId).isEmpty()) {
            return StandInServer.ok(state(false, "您已经报名过该项目"));
        }
        long businessId = number(project, "business_id");
        JsonObject business = store().get("business", businessId);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("user_id", userId);
        signUp.addProperty("real_name", text(user, "real_name"));
        signUp.addProperty("account", text(user, "account"));
        signUp.addProperty("remarks", request.get("remarks", ""));
        signUp.addProperty("state", 0);
        signUp.addProperty("create_date", SHOWN.format(LocalDateTime.now()));
        signUp.addProperty("project_id", projectId);
        signUp.addProperty("title", text(project, "title"));
        signUp.addProperty("cover", text(project, "cover"));
        signUp.addProperty("project_title", text(project, "title"));
        signUp.addProperty("project_describe", text(project, "describe"));
        signUp.addProperty("project_income", text(project, "income"));
        signUp.addProperty("project_minimum", text(project, "minimum"));
        signUp.addProperty("project_subsidy", text(project, "subsidy"));
        signUp.addProperty("project_reference_price", number(project, "reference_price"));
        signUp.addProperty("project_reference_price_flag", number(project, "reference_price_flag"));
        signUp.addProperty("isshow", number(project, "isshow"));
        signUp.addProperty("agent", text(project, "agent"));
        signUp.addProperty("agent_type", number(project, "agent_type"));
        signUp.addProperty("promise", text(project, "promise"));
        signUp.addProperty("material_flag", number(project, "material_flag"));
        signUp.addProperty("material_id", number(project, "material_id"));
        signUp.addProperty("material_number", number(project, "material_number"));
        signUp.addProperty("material_title", text(project, "material_title"));
        signUp.addProperty("material_unit", text(project, "material_unit"));
        signUp.addProperty("business", String.valueOf(businessId));
        signUp.addProperty("business_title", business != null ? text(business, "title") : text(project, "business_name"));
        signUp.addProperty("business_phone", business != null ? text(business, "telphone") : text(project, "business_phone"));
        signUp.addProperty("business_gift", number(project, "business_gift"));
        signUp.addProperty("business_subsidy", text(project, "business_subsidy"));
        signUp.addProperty("business_conditions", text(project, "business_conditions"));
        store().insert("signUp", signUp);
        return StandInServer.ok(state(true, null));
    }

    private JsonObject mySignUps(Request request) {
        JsonObject user = server.currentUser(request);
        sameUser(user, request.get("userId"));
        long userId = user.get("id").getAsLong();
        return StandInServer.ok(Store.array(page(store().find("signUp", s -> number(s, "user_id") == userId), request)));
    }

    /** Training wanted in the chosen types (comma-joined TrainType ids). */
    private JsonObject saveTrain(Request request) {
        JsonObject user = server.currentUser(request);
        sameUser(user, request.get("user_id"));
        List<String> titles = new ArrayList<>();
        for (String id : request.get("type", "").split(",")) {
            JsonObject type = id.trim().isEmpty() ? null : store().get("trainType", (long) decimal(id));
            if (type == null) {
                throw new Failure(400, "请选择培训的项目");
            }
            titles.add(text(type, "title"));
        }
        JsonObject train = applicant(user);
        train.addProperty("type", request.get("type"));
        train.addProperty("type_title", String.join(",", titles));
        train.addProperty("content", request.get("content", ""));
        store().insert("train", train);
        return StandInServer.ok(state(true, null));
    }

    /** Start-up aid: a GrubstakeType, a GrubstakeDirect, the description and the contact. */
    private JsonObject saveApplication(Request request) {
        JsonObject user = server.currentUser(request);
        sameUser(user, request.get("user_id"));
        JsonObject type = store().get("grubstakeType", request.getInt("type", 0));
        JsonObject direct = store().get("grubstakeDirect", request.getInt("direct", 0));
        if (type == null || direct == null) {
            throw new Failure(400, "请选择援助类型和方向");
        }
        String name = request.get("user_name", "").trim();
        String phone = request.get("phone", "").trim();
        if (name.isEmpty() || phone.isEmpty()) {
            throw new Failure(400, "援助人姓名和联系电话不能为空");
        }
        JsonObject application = applicant(user);
        application.addProperty("type", type.get("id").getAsLong());
        application.addProperty("type_title", text(type, "title"));
        application.addProperty("direct", direct.get("id").getAsLong());
        application.addProperty("direct_title", text(direct, "title"));
        application.addProperty("describe", request.get("describe", ""));
        application.addProperty("user_name", name);
        application.addProperty("phone", phone);
        application.addProperty("wechat", request.get("wechat", ""));
        store().insert("application", application);
        return StandInServer.ok(state(true, null));
    }

    /** flag false once the caller has asked for assistance. */
    private JsonObject assistanceState(Request request) {
        JsonObject user = server.currentUser(request);
        sameUser(user, request.get("userId"));
        long userId = user.get("id").getAsLong();
        return StandInServer.ok(state(store().find("grubstake", g -> number(g, "user_id") == userId).isEmpty(), null));
    }

    /**
     * Assistance for a project, once per user. The app sends the project's content under "name",
     * the capital under "phone", the applicant's name under "purpose" and phone under "money".
     */
    private JsonObject saveAssistance(Request request) {
        JsonObject user = server.currentUser(request);
        sameUser(user, request.get("userId"));
        long userId = user.get("id").getAsLong();
        if (!store().find("grubstake", g -> number(g, "user_id") == userId).isEmpty()) {
            throw new Failure(400, "您已经提交过援助申请");
        }
        JsonObject assistance = applicant(user);
        assistance.addProperty("title", request.get("title", "").trim());
        assistance.addProperty("content", request.get("name", "").trim());
        assistance.addProperty("capital", request.get("phone", "").trim());
        assistance.addProperty("name", request.get("purpose", "").trim());
        assistance.addProperty("phone", request.get("money", "").trim());
        for (String key : new String[]{"title", "content", "capital", "name", "phone"}) {
            if (text(assistance, key).isEmpty()) {
                throw new Failure(400, "援助申请填写不完整");
            }
        }
        store().insert("grubstake", assistance);
        return StandInServer.ok(state(true, null));
    }

    /** A project proposed under a ProjectApplicationType, with the contact. */
    private JsonObject saveProjectApplication(Request request) {
        JsonObject user = server.currentUser(request);
        sameUser(user, request.get("userId"));
        JsonObject type = store().get("projectApplicationType", request.getInt("type", 0));
        if (type == null) {
            throw new Failure(400, "请选择项目类型");
        }
        JsonObject application = applicant(user);
        for (String key : new String[]{"title", "describe", "name", "phone", "wechat"}) {
            application.addProperty(key, request.get(key, "").trim());
        }
        if (text(application, "title").isEmpty() || text(application, "name").isEmpty() || text(application, "phone").isEmpty()) {
            throw new Failure(400, "项目名称、姓名和电话不能为空");
        }
        application.addProperty("type", type.get("id").getAsString());
        application.addProperty("type_title", text(type, "title"));
        store().insert("projectApplication", application);
        return StandInServer.ok(state(true, null));
    }

    /** A start-up question (content) with its remark (title), as the app sends them. */
    private JsonObject saveQuestion(Request request) {
        JsonObject user = server.currentUser(request);
        sameUser(user, request.get("user_id"));
        String content = request.get("content", "").trim();
        if (content.isEmpty()) {
            throw new Failure(400, "请输入问题");
        }
        JsonObject question = applicant(user);
        question.addProperty("title", request.get("title", "").trim());
        question.addProperty("content", content);
        store().insert("question", question);
        return StandInServer.ok(state(true, null));
    }

    /** A new record of the user: id, name, account and the date. */
    private static JsonObject applicant(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.get("id").getAsLong());
        row.addProperty("real_name", text(user, "real_name"));
        row.addProperty("account", text(user, "account"));
        row.addProperty("date", RAW.format(LocalDateTime.now()));
        return row;
    }

    /** The stored paths of photoAlbumJsonArray: strings, or objects of one key. */
    private static List<String> photoSources(String json) {
        List<String> srcs = new ArrayList<>();
        JsonElement parsed = new JsonParser().parse(json.isEmpty() ? "[]" : json);
        for (JsonElement item : parsed.getAsJsonArray()) {
            if (item.isJsonPrimitive()) {
                srcs.add(item.getAsString());
            } else {
                for (Map.Entry<String, JsonElement> entry : item.getAsJsonObject().entrySet()) {
                    srcs.add(entry.getValue().getAsString());
                }
            }
        }
        return srcs;
    }

    private static BufferedImage picture(JsonObject upload) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(text(upload, "bytes"))));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Newest first; pages >= 1, else rows after lastId, else page 1. */
    private static List<JsonObject> page(List<JsonObject> rows, Request request) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        int pages = request.getInt("pages", 0);
        int lastId = request.getInt("lastId", 0);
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
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
    }

    /** 403 when the id the app sent is not the token's user. */
    private static void sameUser(JsonObject user, String sentId) {
        if (sentId == null || decimal(sentId) != user.get("id").getAsLong()) {
            throw new Failure(403, "用户不符");
        }
    }

    private static JsonObject state(boolean flag, String error) {
        JsonObject state = new JsonObject();
        state.addProperty("flag", flag);
        if (error != null) {
            state.addProperty("error", error);
        }
        return state;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long number(JsonObject row, String key) {
        return (long) decimal(text(row, key));
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
