/*
 * Stand-in server: the user's store (a Business whose id is its owner's user id), the services it
 * commits to (kept in the business row's business_service, as the Business entity carries them),
 * its promise (on the user row), and the agency / management agreements: the templates are
 * operator data (data/documentTemplate.json, files under data/documents/), served by GET; the
 * signed copies the user uploads go in the "document" table.
 */
package com.belteto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

class StoreApi {
    private final StandInServer server;

    StoreApi(StandInServer server) {
        this.server = server;
        server.route("findBusinessGrade", request -> {
            JsonObject user = owner(request, "user_id");
            return StandInServer.ok(server.store.get("business", user.get("id").getAsLong()));
        });
        server.route("addBusinessGrade", this::saveBusiness);
        server.route("getBusinessServiceList", request -> {
            JsonObject business = server.store.get("business", owner(request, "userId").get("id").getAsLong());
            JsonArray list = new JsonArray();
            for (JsonObject service : server.store.table("businessService")) {
                JsonObject item = service.deepCopy();
                item.addProperty("isSign", business != null && committed(business, service.get("id").getAsInt()));
                list.add(item);
            }
            return StandInServer.ok(list);
        });
        server.route("setBusinessService", request -> {
            JsonObject user = owner(request, "userId");
            JsonObject service = server.store.get("businessService", request.getInt("service", 0));
            if (service == null) {
                throw new StandInServer.Failure(404, "没有这项服务");
            }
            JsonObject business = businessOf(server.store, user.get("id").getAsLong());
            if (!committed(business, service.get("id").getAsInt())) {
                if (!business.has("business_service")) {
                    business.add("business_service", new JsonArray());
                }
                business.getAsJsonArray("business_service").add(service.deepCopy());
            }
            return StandInServer.ok(flag());
        });
        server.route("savePromise", request -> {
            JsonObject user = owner(request, "user_id");
            String content = request.get("content", "").trim();
            if (content.isEmpty()) {
                throw new StandInServer.Failure(400, "承诺不能为空");
            }
            user.addProperty("business_promise", content);
            return StandInServer.ok(Store.withoutSecrets(user));
        });
        // src is the template's full URL on this server, so the download reaches it whatever base URL the app names.
        server.route("getDocumentUrl", request -> {
            owner(request, "user_id");
            JsonObject template = template(request.getInt("type", -1));
            JsonObject reply = new JsonObject();
            reply.addProperty("src", server.baseUrl() + template.get("src").getAsString());
            reply.addProperty("time", String.valueOf(System.currentTimeMillis()));
            return StandInServer.ok(reply);
        });
        server.route("saveDocumentUrl", request -> {
            JsonObject user = owner(request, "user_id");
            int type = template(request.getInt("type", -1)).get("type").getAsInt();
            String image = request.get("image_url", "");
            if (image.isEmpty()) {
                throw new StandInServer.Failure(400, "请上传签约照片");
            }
            long userId = user.get("id").getAsLong();
            List<JsonObject> signed = server.store.find("document",
                    row -> row.get("user_id").getAsLong() == userId && row.get("type").getAsInt() == type);
            JsonObject document = signed.isEmpty() ? new JsonObject() : signed.get(0);
            document.addProperty("user_id", userId);
            document.addProperty("type", type);
            document.addProperty("image_url", image);
            // 0 waits for the operator's review
            document.addProperty("state", 0);
            if (signed.isEmpty()) {
                server.store.insert("document", document);
            }
            return StandInServer.ok(flag());
        });
        server.files(src -> {
            List<JsonObject> templates = server.store.find("documentTemplate", row -> src.equals(row.get("src").getAsString()));
            return templates.isEmpty() ? null : resource("/data/" + src);
        });
    }

    /**
     * Upserts the user's business from the store form. A new licence (zhizhao) puts the business
     * under review (authentication 1); the shop fields are mirrored onto the user row.
     */
    private JsonObject saveBusiness(StandInServer.Request request) {
        JsonObject user = owner(request, "user_id");
        JsonObject business = businessOf(server.store, user.get("id").getAsLong());
        business.addProperty("title", request.get("title"));
        business.addProperty("address", request.get("address"));
        business.addProperty("telphone", request.get("telPhone"));
        business.addProperty("mentou", request.get("mentou"));
        business.addProperty("describe", request.get("describe"));
        business.addProperty("city_id", request.getInt("city_id", 0));
        business.addProperty("city_name", request.get("city_name"));
        business.addProperty("type", request.getInt("type", 1));
        int grade = request.getInt("grade", -1);
        JsonObject gradeRow = server.store.get("businessGrade", grade);
        business.addProperty("grade", grade);
        business.addProperty("grade_title", gradeRow == null ? "" : gradeRow.get("title").getAsString());
        String zhizhao = request.get("zhizhao");
        if (zhizhao != null) {
            JsonElement old = business.get("zhizhao");
            if (!zhizhao.isEmpty() && (old == null || old.isJsonNull() || !zhizhao.equals(old.getAsString()))) {
                business.addProperty("authentication", 1);
            }
            business.addProperty("zhizhao", zhizhao);
        }
        user.addProperty("business_type", business.get("type").getAsInt());
        user.addProperty("business_grade", grade);
        user.addProperty("business_authentication", business.get("authentication").getAsInt());
        user.addProperty("business_phone", request.get("telPhone"));
        return StandInServer.ok(flag());
    }

    /** The user's store, made with empty texts (and no review) at registration or, for a user without one, here. */
    static JsonObject businessOf(Store store, long userId) {
        synchronized (store) {
            JsonObject business = store.get("business", userId);
            if (business == null) {
                business = new JsonObject();
                business.addProperty("id", userId);
                business.addProperty("user_id", userId);
                for (String text : new String[]{"title", "address", "telphone", "mentou", "describe", "city_name",
                        "grade_title", "zhizhao", "other_describe"}) {
                    business.addProperty(text, "");
                }
                business.addProperty("authentication", 0);
                store.table("business").add(business);
            }
            return business;
        }
    }

    /** The caller's user row; 403 when the id sent under key is another user's. */
    private JsonObject owner(StandInServer.Request request, String key) {
        JsonObject user = server.currentUser(request);
        if (request.getInt(key, -1) != user.get("id").getAsLong()) {
            throw new StandInServer.Failure(403, "不能操作他人的店铺");
        }
        return user;
    }

    private JsonObject template(int type) {
        List<JsonObject> templates = server.store.find("documentTemplate", row -> row.get("type").getAsInt() == type);
        if (templates.isEmpty()) {
            throw new StandInServer.Failure(404, "没有这份协议");
        }
        return templates.get(0);
    }

    private static boolean committed(JsonObject business, int serviceId) {
        if (business.has("business_service")) {
            for (JsonElement service : business.getAsJsonArray("business_service")) {
                if (service.getAsJsonObject().get("id").getAsInt() == serviceId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject flag() {
        JsonObject state = new JsonObject();
        state.addProperty("flag", true);
        return state;
    }

    private static byte[] resource(String path) {
        try (InputStream in = StoreApi.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
