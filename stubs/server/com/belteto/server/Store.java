/*
 * Stand-in server's data, in memory: tables of JSON rows with numeric ids, session tokens, and the
 * SMS codes "sent" (kept here, where a test or the start script can read them). Operator content
 * (the category tree and the like) is seeded from data/<table>.json.
 */
package com.belteto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> nextIds = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    /** phone -> the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
            InputStream seed = Store.class.getResourceAsStream("/data/" + name + ".json");
            if (seed != null) {
                for (JsonElement row : new JsonParser().parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                    nextIds.put(name, Math.max(nextId(name), row.getAsJsonObject().get("id").getAsLong() + 1));
                }
            }
        }
        return rows;
    }

    private long nextId(String name) {
        Long id = nextIds.get(name);
        return id == null ? 1 : id;
    }

    /** Gives the row the table's next id and keeps it. */
    public synchronized JsonObject insert(String name, JsonObject row) {
        List<JsonObject> rows = table(name);
        long id = nextId(name);
        nextIds.put(name, id + 1);
        row.addProperty("id", id);
        rows.add(row);
        return row;
    }

    public synchronized List<JsonObject> find(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (filter.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The row with that id, or null. */
    public JsonObject get(String name, long id) {
        List<JsonObject> rows = find(name, row -> row.get("id").getAsLong() == id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A user row as the app may see it: without its password fields. */
    public static JsonObject withoutSecrets(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("pay_password");
        return copy;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /**
     * One page of 10 of a list that the app pages from an anchor (my projects, my reviews, the
     * store's orders): newest first. The app keeps lastId, the newest row of its first page, and
     * pages, the index of the last page it shows; it gets the next page among the rows up to lastId,
     * or the first page while it has no lastId.
     */
    public static JsonArray anchoredPage(List<JsonObject> rows, int lastId, int pages) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            if (lastId <= 0 || row.get("id").getAsLong() <= lastId) {
                kept.add(row);
            }
        }
        kept.sort(Comparator.comparingLong((JsonObject row) -> row.get("id").getAsLong()).reversed());
        int from = lastId > 0 ? (pages + 1) * 10 : 0;
        return array(kept.subList(Math.min(from, kept.size()), Math.min(from + 10, kept.size())));
    }

    public synchronized String newSession(long userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    /** The user id behind a token, or 0 when the token is unknown. */
    public synchronized long userOf(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? 0 : id;
    }
}
