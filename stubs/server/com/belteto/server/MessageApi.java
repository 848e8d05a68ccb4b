/*
 * Stand-in server: messages. The operator's notices (data/message.json, Message fields), served to
 * the home ticker and the system notice list.
 */
package com.belteto.server;

import com.google.gson.JsonObject;

import java.util.List;

class MessageApi {
    private final StandInServer server;

    MessageApi(StandInServer server) {
        this.server = server;
        server.route("messageRecommend", request -> StandInServer.ok(Store.array(messages())));
    }

    /** Every notice, the latest date first (then the newest id). No paging: the list is whole. */
    private List<JsonObject> messages() {
        List<JsonObject> rows = server.store.find("message", row -> true);
        rows.sort((a, b) -> {
            int byDate = text(b, "date").compareTo(text(a, "date"));
            return byDate != 0 ? byDate : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong());
        });
        return rows;
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
