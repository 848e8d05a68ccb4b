/*
 * Stand-in server: file uploads (ajaxFaceUpload). The bytes are kept in the "upload" table and
 * served back by GET at their relative path (src).
 */
package com.belteto.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

class UploadApi {
    UploadApi(StandInServer server) {
        // Public. The file part is the one with a filename; the text part "token" carries the upload type.
        server.route("ajaxFaceUpload", request -> {
            if (request.files.isEmpty()) {
                throw new StandInServer.Failure(400, "没有上传文件");
            }
            String part = request.files.keySet().iterator().next();
            String type = request.get("token", "").replace("\"", "");
            JsonObject row = new JsonObject();
            row.addProperty("type", type);
            row.addProperty("name", request.fileNames.get(part));
            row.addProperty("bytes", Base64.getEncoder().encodeToString(request.files.get(part)));
            server.store.insert("upload", row);
            String name = request.fileNames.get(part).replaceAll("[^A-Za-z0-9._-]", "_");
            row.addProperty("src", "upload/" + row.get("id").getAsLong() + "_" + name);
            JsonObject reply = new JsonObject();
            reply.addProperty("src", row.get("src").getAsString());
            reply.addProperty("type", type);
            return StandInServer.ok(reply);
        });
        server.files(src -> {
            List<JsonObject> rows = server.store.find("upload", row -> row.has("src") && src.equals(row.get("src").getAsString()));
            return rows.isEmpty() ? null : Base64.getDecoder().decode(rows.get(0).get("bytes").getAsString());
        });
    }
}
