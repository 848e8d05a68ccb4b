/*
 * Stand-in server: discovery, the public side of projects and stores. Category lists (projects and
 * stores of a category and its sub-categories), the store page, the project detail chain (info
 * joined with its store, content blocks, banner, material, comments, the store's other projects),
 * the store summary of a project's popup and the keyword search. Rows are served as stored in the
 * tables project, business, projectContent, projectBanner, projectComment, material and user, with
 * the joined and counted fields the screens read added to a copy. Store lists leave out the empty
 * store rows that registration makes until the store form saves them.
 */
package com.belteto.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DiscoveryApi {
    /** A project everyone may see (isshow 3); 1 is visible to its owner only, 0 off the shelf. */
    private static final int PUBLIC = 3;

    private final StandInServer server;

    DiscoveryApi(StandInServer server) {
        this.server = server;
        server.route("byProjectGradeFindData", this::projectsOfGrade);
        server.route("byBusinessGradeFindData", this::businessesOfGrade);
        server.route("getLeftMenuData", this::leftMenuData);
        server.route("getProjectInfo", this::projectInfo);
        server.route("findProjectImage", request -> StandInServer.ok(Store.array(
                sortById(childrenOf("projectContent", projectId(request)), false))));
        server.route("projectBanner", request -> StandInServer.ok(Store.array(
                sortById(childrenOf("projectBanner", projectId(request)), false))));
        server.route("loadProjectMaterial", this::projectMaterial);
        server.route("byProjectIdGetComment", this::projectComments);
        server.route("byBusinessIdGetInfo", this::businessInfo);
        server.route("searchData", this::search);
    }

    /** Public projects of the category (and its sub-categories), plus the caller's own unlisted ones. */
    private JsonObject projectsOfGrade(StandInServer.Request request) {
        Set<Long> grades = gradeAndDescendants(request);
        long caller = server.store.userOf(request.get("token"));
        List<JsonObject> rows = server.store.find("project", row -> {
            int isshow = num(row, "isshow");
            boolean visible = isshow == PUBLIC || (caller != 0 && isshow == 1 && num(row, "user_id") == caller);
            return visible && (grades == null || grades.contains((long) num(row, "grade")));
        });
        return StandInServer.ok(Store.array(sortById(rows, true)));
    }

    /** Stores of the category (and its sub-categories), each with its first public projects. */
    private JsonObject businessesOfGrade(StandInServer.Request request) {
        Set<Long> grades = gradeAndDescendants(request);
        List<JsonObject> rows = server.store.find("business",
                row -> filledIn(row) && (grades == null || grades.contains((long) num(row, "grade"))));
        return StandInServer.ok(Store.array(withProjectLists(sortById(rows, true))));
    }

    /** The project with its store's name, description and the range of its projects' minimum. */
    private JsonObject leftMenuData(StandInServer.Request request) {
        JsonObject project = existingProject(request).deepCopy();
        int businessId = num(project, "business_id");
        JsonObject business = server.store.get("business", businessId);
        if (business != null) {
            project.add("business_name", business.get("title"));
            project.add("business_describe", business.get("describe"));
        }
        Double min = null;
        Double max = null;
        for (JsonObject row : publicProjectsOf(businessId)) {
            double minimum = decimal(row, "minimum");
            min = min == null ? minimum : Math.min(min, minimum);
            max = max == null ? minimum : Math.max(max, minimum);
        }
        project.addProperty("business_min_minimum", min == null ? "0" : plain(min));
        project.addProperty("business_max_minimum", max == null ? "0" : plain(max));
        return StandInServer.ok(project);
    }

    /** The whole project joined with its store (name, phone, door photo, gift) and the owner's promise. */
    private JsonObject projectInfo(StandInServer.Request request) {
        JsonObject project = existingProject(request).deepCopy();
        JsonObject business = server.store.get("business", num(project, "business_id"));
        if (business != null) {
            join(project, "business_name", business, "title");
            join(project, "business_phone", business, "telphone");
            join(project, "business_mentou", business, "mentou");
            join(project, "business_describe", business, "describe");
            join(project, "business_gift", business, "gift");
            join(project, "business_subsidy", business, "subsidy");
            join(project, "business_conditions", business, "conditions");
        }
        JsonObject owner = server.store.get("user", num(project, "user_id"));
        if (owner != null) {
            join(project, "promise", owner, "business_promise");
        }
        return StandInServer.ok(project);
    }

    /** The stock of the project's material; a project without material has surplus 0. */
    private JsonObject projectMaterial(StandInServer.Request request) {
        JsonObject project = existingProject(request);
        JsonObject material = num(project, "material_id") == 0 ? null
                : server.store.get("material", num(project, "material_id"));
        if (material == null) {
            JsonObject none = new JsonObject();
            none.addProperty("surplus", 0);
            return StandInServer.ok(none);
        }
        return StandInServer.ok(material);
    }

    /** The project's comments, newest first, each with its writer's name and avatar. */
    private JsonObject projectComments(StandInServer.Request request) {
        int projectId = projectId(request);
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject row : server.store.find("projectComment",
                row -> num(row, "project_id") == projectId || num(row, "project") == projectId)) {
            JsonObject comment = row.deepCopy();
            int writer = num(row, "user_id") != 0 ? num(row, "user_id") : num(row, "user");
            JsonObject user = writer == 0 ? null : server.store.get("user", writer);
            if (user != null) {
                join(comment, "real_name", user, "real_name");
                join(comment, "admin_face", user, "face");
            }
            comments.add(comment);
        }
        return StandInServer.ok(Store.array(sortById(comments, true)));
    }

    /** The store with the count of its public projects. */
    private JsonObject businessInfo(StandInServer.Request request) {
        JsonObject business = server.store.get("business", request.getInt("business_id", 0));
        if (business == null) {
            throw new StandInServer.Failure(404, "商家不存在");
        }
        JsonObject copy = business.deepCopy();
        copy.addProperty("project_count", publicProjectsOf(num(business, "id")).size());
        // its owner's approved qualifications (IdentityApi's applications, state 1)
        copy.add("authentication_list", Store.array(server.store.find("userAuthentication",
                row -> num(row, "user_id") == num(business, "id") && num(row, "state") == 1)));
        return StandInServer.ok(copy);
    }

    /**
     * flag 0: public projects whose title or description holds the key; flag 1: stores whose title
     * holds it. Offset paging: page_old_limit is the start, page_limit the end (exclusive); an end
     * not after the start means everything from the start.
     */
    private JsonObject search(StandInServer.Request request) {
        String key = request.get("key", "");
        List<JsonObject> rows;
        if (request.getInt("flag", 0) == 1) {
            rows = withProjectLists(sortById(server.store.find("business",
                    row -> filledIn(row) && text(row, "title").contains(key)), true));
        } else {
            rows = sortById(server.store.find("project", row -> num(row, "isshow") == PUBLIC
                    && (text(row, "title").contains(key) || text(row, "describe").contains(key))), true);
        }
        int start = Math.max(0, request.getInt("page_old_limit", 0));
        int end = request.getInt("page_limit", 0);
        if (end <= start) {
            end = rows.size();
        }
        List<JsonObject> page = start >= rows.size() ? new ArrayList<>()
                : rows.subList(start, Math.min(end, rows.size()));
        return StandInServer.ok(Store.array(page));
    }

    // ---- helpers ----

    private JsonObject existingProject(StandInServer.Request request) {
        JsonObject project = server.store.get("project", projectId(request));
        if (project == null) {
            throw new StandInServer.Failure(404, "项目不存在");
        }
        return project;
    }

    private static int projectId(StandInServer.Request request) {
        return request.getInt("project_id", 0);
    }

    private List<JsonObject> childrenOf(String table, int projectId) {
        return server.store.find(table, row -> num(row, "project_id") == projectId);
    }

    /** The store's public projects, newest first. */
    private List<JsonObject> publicProjectsOf(int businessId) {
        return sortById(server.store.find("project",
                row -> num(row, "business_id") == businessId && num(row, "isshow") == PUBLIC), true);
    }

    /** A store saved through the store form, which sets its category; the row registration makes has none. */
    private static boolean filledIn(JsonObject business) {
        return business.has("grade");
    }

    /** Copies of the stores, each with projectList: its first three public projects (the list shows three). */
    private List<JsonObject> withProjectLists(List<JsonObject> businesses) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject business : businesses) {
            JsonObject copy = business.deepCopy();
            List<JsonObject> projects = publicProjectsOf(num(business, "id"));
            copy.add("projectList", Store.array(projects.subList(0, Math.min(3, projects.size()))));
            copies.add(copy);
        }
        return copies;
    }

    /** The category sent as id and all categories below it; null when none was sent (all). */
    private Set<Long> gradeAndDescendants(StandInServer.Request request) {
        int id = request.getInt("id", -2);
        if (id == -1 || id == -2 || id == 0) {
            return null;
        }
        Set<Long> grades = new HashSet<>();
        grades.add((long) id);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JsonObject grade : server.store.table("businessGrade")) {
                if (grades.contains((long) num(grade, "parentid")) && grades.add((long) num(grade, "id"))) {
                    grown = true;
                }
            }
        }
        return grades;
    }

    private static List<JsonObject> sortById(List<JsonObject> rows, boolean newestFirst) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Comparator<JsonObject> byId = Comparator.comparingLong(row -> (long) num(row, "id"));
        sorted.sort(newestFirst ? byId.reversed() : byId);
        return sorted;
    }

    /** Sets field from the other row's field unless the row already has a value for it. */
    private static void join(JsonObject row, String field, JsonObject from, String fromField) {
        JsonElement value = row.get(field);
        boolean empty = value == null || value.isJsonNull()
                || (value.isJsonPrimitive() && value.getAsString().isEmpty());
        if (empty && from.has(fromField) && !from.get(fromField).isJsonNull()) {
            row.add(field, from.get(fromField));
        }
    }

    /** A number stored as a number or a numeric string; 0 when absent or not a number. */
    private static int num(JsonObject row, String field) {
        return (int) decimal(row, field);
    }

    private static double decimal(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return 0;
        }
        try {
            return Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** 100.0 as "100", 2.5 as "2.5". */
    private static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
