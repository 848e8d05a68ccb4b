/*
 * Stand-in server: a store's own projects and goods (the publisher side). Tables: "project" (rows in
 * Project's fields, plus refresh_time, the epoch millis of its last bump, newest ranks first),
 * "projectContent" and "projectBanner" (a project's detail blocks and album), "material" (a
 * store's goods catalogue) and "refresh" (one row per bump: project_id, user_id, day).
 */
package com.belteto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class ProjectApi {
    /** Free bumps per project and day. */
    static final int DAILY_REFRESHES = 3;

    private final StandInServer server;

    ProjectApi(StandInServer server) {
        this.server = server;
        server.route("getMaterialList", this::materialList);
        server.route("getMineMaterialList", this::materialList);
        server.route("saveMineMaterial", this::saveMaterial);
        server.route("addBusinessProject", this::saveProject);
        server.route("byBusinessIdGetProject", this::myProjects);
        server.route("setProjectState", this::setState);
        server.route("setRefresh", this::refresh);
        server.route("byProjectIdGetInfo", this::projectInfo);
    }

    private Store store() {
        return server.store;
    }

    /** The caller's user id; 403 when the id sent under key is another user's. */
    private long caller(StandInServer.Request request, String key) {
        long userId = server.currentUser(request).get("id").getAsLong();
        if (key != null && request.get(key) != null && request.getInt(key, 0) != userId) {
            throw new StandInServer.Failure(403, "不是本人");
        }
        return userId;
    }

    /** The caller's project with that id: 404 when there is none, 403 when it is someone else's. */
    private JsonObject ownProject(long userId, int projectId) {
        JsonObject project = store().get("project", projectId);
        if (project == null) {
            throw new StandInServer.Failure(404, "项目不存在");
        }
        if (project.get("user_id").getAsLong() != userId) {
            throw new StandInServer.Failure(403, "不是本人的项目");
        }
        return project;
    }

    private List<JsonObject> rowsOf(String table, int projectId) {
        List<JsonObject> rows = store().find(table, row -> row.get("project_id").getAsInt() == projectId);
        rows.sort(Comparator.comparingLong(row -> row.get("id").getAsLong()));
        return rows;
    }

    private JsonObject materialList(StandInServer.Request request) {
        long userId = caller(request, "userId");
        List<JsonObject> rows = store().find("material", row -> row.get("user_id").getAsLong() == userId);
        rows.sort(Comparator.comparingLong(row -> row.get("id").getAsLong()));
        return StandInServer.ok(Store.array(rows));
    }

    private JsonObject saveMaterial(StandInServer.Request request) {
        long userId = caller(request, "user_id");
        String title = request.get("title", "").trim();
        int count = request.getInt("count", -1);
        if (title.isEmpty() || count < 0) {
            throw new StandInServer.Failure(400, "请填写物品名称和数量");
        }
        JsonObject material;
        if (request.get("id") != null) {
            material = store().get("material", request.getInt("id", 0));
            if (material == null) {
                throw new StandInServer.Failure(404, "物品不存在");
            }
            if (material.get("user_id").getAsLong() != userId) {
                throw new StandInServer.Failure(403, "不是本人的物品");
            }
        } else {
            material = new JsonObject();
            material.addProperty("user_id", userId);
            material.addProperty("material_number", 0);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            material.addProperty("date", now);
            material.addProperty("format_date", now.substring(0, 10));
            store().insert("material", material);
        }
        material.addProperty("title", title);
        material.addProperty("unit", request.get("unit", ""));
        material.addProperty("count", String.valueOf(count));
        material.addProperty("surplus", count - material.get("material_number").getAsInt());
        return StandInServer.ok(material);
    }

    private JsonObject saveProject(StandInServer.Request request) {
        long userId = server.currentUser(request).get("id").getAsLong();
        String title = request.get("title", "").trim();
        String cover = request.get("cover", "");
        if (title.isEmpty() || cover.isEmpty() || "null".equals(cover)) {
            throw new StandInServer.Failure(400, "请填写项目标题和封面");
        }
        JsonObject project;
        if (request.get("id") != null) {
            project = ownProject(userId, request.getInt("id", 0));
        } else {
            if (request.getInt("business_id", 0) != userId) {
                throw new StandInServer.Failure(403, "不是本人的店铺");
            }
            project = new JsonObject();
            project.addProperty("business_id", userId);
            project.addProperty("user_id", userId);
            project.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            project.addProperty("refresh_time", System.currentTimeMillis());
        }
        int grade = request.getInt("grade", 0);
        JsonObject gradeRow = store().get("businessGrade", grade);
        if (gradeRow == null) {
            throw new StandInServer.Failure(400, "请选择项目分类");
        }
        int materialFlag = request.getInt("material_flag", 0);
        JsonObject material = null;
        if (materialFlag == 1) {
            material = store().get("material", request.getInt("material_id", 0));
            if (material == null || material.get("user_id").getAsLong() != userId) {
                throw new StandInServer.Failure(400, "请选中置换的物品");
            }
        }
        project.addProperty("title", title);
        project.addProperty("cover", cover);
        project.addProperty("income", number(request.get("income")));
        project.addProperty("minimum", number(request.get("minimum")));
        project.addProperty("daili", number(request.get("daili")));
        project.addProperty("daili_flag", Double.parseDouble(number(request.get("daili"))) > 0 ? 0 : 1);
        project.addProperty("reference_price", request.getInt("reference_price", 0));
        project.addProperty("reference_price_flag", request.getInt("reference_price_flag", -1));
        project.addProperty("gift", request.getInt("gift", -1));
        project.addProperty("isshow", request.getInt("isshow", 3));
        project.addProperty("grade", grade);
        project.addProperty("grade_title", gradeRow.get("title").getAsString());
        project.addProperty("material_flag", materialFlag);
        project.addProperty("material_id", material == null ? 0 : material.get("id").getAsInt());
        project.addProperty("material_number", material == null ? 0 : request.getInt("material_count", 0));
        project.addProperty("material_title", material == null ? "" : material.get("title").getAsString());
        project.addProperty("material_unit", material == null ? "" : material.get("unit").getAsString());
        project.addProperty("agent", request.get("agent", ""));
        project.addProperty("agent_type", request.getInt("agentType", 0));
        if (project.get("id") == null) {
            store().insert("project", project);
        }
        int projectId = project.get("id").getAsInt();

        store().table("projectContent").removeAll(rowsOf("projectContent", projectId));
        for (JsonElement element : parseArray(request.get("project_content"))) {
            JsonObject block = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("project_id", projectId);
            row.addProperty("content", text(block, "content"));
            row.addProperty("img_src", text(block, "img_src"));
            store().insert("projectContent", row);
        }
        store().table("projectBanner").removeAll(rowsOf("projectBanner", projectId));
        for (JsonElement element : parseArray(request.get("project_photo_album"))) {
            JsonObject row = new JsonObject();
            row.addProperty("project_id", projectId);
            row.addProperty("image_src", text(element.getAsJsonObject(), "image_src"));
            store().insert("projectBanner", row);
        }
        JsonObject state = new JsonObject();
        state.addProperty("flag", true);
        state.addProperty("state", String.valueOf(projectId));
        return StandInServer.ok(state);
    }

    /** The caller's projects in the given states ("1,3", "0", "2"), newest first, paged from the app's anchor. */
    private JsonObject myProjects(StandInServer.Request request) {
        long userId = caller(request, "userid");
        List<String> states = Arrays.asList(request.get("isshow", "").split(","));
        List<JsonObject> rows = store().find("project", row -> row.get("user_id").getAsLong() == userId
                && states.contains(row.get("isshow").getAsString()));
        return StandInServer.ok(Store.anchoredPage(rows, request.getInt("lastId", 0), request.getInt("pages", 0)));
    }

    /** Takes a project down (0), refused while it has customers in state 2 or 3, or puts it up (1 or 3). */
    private JsonObject setState(StandInServer.Request request) {
        long userId = server.currentUser(request).get("id").getAsLong();
        JsonObject project = ownProject(userId, request.getInt("project_id", 0));
        int isShow = request.getInt("isShow", -1);
        if (isShow != 0 && isShow != 1 && isShow != 3) {
            throw new StandInServer.Failure(400, "状态不对");
        }
        JsonObject state = new JsonObject();
        String projectId = project.get("id").getAsString();
        boolean openCustomers = !store().find("guest", guest -> guest.get("project_id") != null
                && projectId.equals(guest.get("project_id").getAsString())
                && guest.get("state") != null
                && Arrays.asList("2", "3").contains(guest.get("state").getAsString())).isEmpty();
        if (isShow == 0 && openCustomers) {
            state.addProperty("flag", false);
            state.addProperty("error", "当前项目有未完单的客户");
        } else {
            project.addProperty("isshow", isShow);
            state.addProperty("flag", true);
        }
        return StandInServer.ok(state);
    }

    /** Bumps the project to the top, DAILY_REFRESHES times a day at most. */
    private JsonObject refresh(StandInServer.Request request) {
        long userId = caller(request, "user_id");
        JsonObject project = ownProject(userId, request.getInt("project_id", 0));
        int projectId = project.get("id").getAsInt();
        String today = LocalDate.now().toString();
        int used = store().find("refresh", row -> row.get("project_id").getAsInt() == projectId
                && today.equals(row.get("day").getAsString())).size();
        JsonObject state = new JsonObject();
        if (used >= DAILY_REFRESHES) {
            state.addProperty("flag", false);
            state.addProperty("error", "今日免费刷新次数已经使用完毕");
        } else {
            JsonObject row = new JsonObject();
            row.addProperty("project_id", projectId);
            row.addProperty("user_id", userId);
            row.addProperty("day", today);
            store().insert("refresh", row);
            project.addProperty("refresh_time", System.currentTimeMillis());
            state.addProperty("flag", true);
            state.addProperty("count", DAILY_REFRESHES - used - 1);
        }
        return StandInServer.ok(state);
    }

    /** The caller's project, one row per detail block (content, img_src), each with the project's fields. */
    private JsonObject projectInfo(StandInServer.Request request) {
        long userId = server.currentUser(request).get("id").getAsLong();
        JsonObject project = ownProject(userId, request.getInt("id", 0));
        JsonArray rows = new JsonArray();
        List<JsonObject> blocks = rowsOf("projectContent", project.get("id").getAsInt());
        if (blocks.isEmpty()) {
            JsonObject empty = new JsonObject();
            empty.addProperty("content", "");
            empty.addProperty("img_src", "");
            blocks.add(empty);
        }
        for (JsonObject block : blocks) {
            JsonObject row = project.deepCopy();
            row.addProperty("content", block.get("content").getAsString());
            row.addProperty("img_src", block.get("img_src").getAsString());
            rows.add(row);
        }
        return StandInServer.ok(rows);
    }

    /** A float the app sent ("12.5", "1.0E7"), kept as its text; "null" or nothing is "0". */
    private static String number(String value) {
        try {
            Double.parseDouble(value);
            return value;
        } catch (RuntimeException e) {
            return "0";
        }
    }

    private static JsonArray parseArray(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
