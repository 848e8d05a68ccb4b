/*
 * Stand-in server: uploads (ajaxFaceUpload). The file part is kept in the "upload" table (its bytes
 * base64 in "data") under a new relative path, and answered as ResponseState {src, type}; the text
 * part "token" carries the upload type (possibly JSON-quoted), echoed back as "type".
 */
package com.belteto.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

class UploadApi {
    UploadApi(StandInServer server) {
        server.route("ajaxFaceUpload", request -> {
            if (request.files.isEmpty()) {
                throw new StandInServer.Failure(400, "没有文件");
            }
            Map.Entry<String, byte[]> file = request.files.entrySet().iterator().next();
            String name = request.fileNames.get(file.getKey());
            String type = request.get("token", "");
            if (type.length() >= 2 && type.startsWith("\"") && type.endsWith("\"")) {
                type = type.substring(1, type.length() - 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("type", type);
            row.addProperty("name", name);
            row.addProperty("data", Base64.getEncoder().encodeToString(file.getValue()));
            server.store.insert("upload", row);
            int dot = name == null ? -1 : name.lastIndexOf('.');
            String src = "upload/" + row.get("id").getAsLong() + (dot < 0 ? ".jpg" : name.substring(dot));
            row.addProperty("src", src);
            JsonObject state = new JsonObject();
            state.addProperty("src", src);
            state.addProperty("type", type);
            return StandInServer.ok(state);
        });
    }
}
