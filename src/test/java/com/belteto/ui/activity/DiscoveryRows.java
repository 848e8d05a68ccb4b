package com.belteto.ui.activity;

import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Rows of other areas' tables (user, business, project, ...) put straight into the server
 * stand-in, under the entity field names, for the discovery tests.
 */
class DiscoveryRows {

    static Store store() {
        return TestApplication.server.store;
    }

    static JsonObject json(String text) {
        return new JsonParser().parse(text.replace('\'', '"')).getAsJsonObject();
    }

    /** A user owning a store: the business row takes the user's id. */
    static JsonObject store(String realName, String title, int grade, String more) {
        JsonObject user = store().insert("user", json("{'account':'139" + (int) (Math.random() * 1e8)
                + "','real_name':'" + realName + "','business_promise':'七天无理由退款'}"));
        JsonObject business = json("{'title':'" + title + "','grade':" + grade
                + ",'describe':'" + title + "的介绍','mentou':'m/" + grade + ".png','telphone':'0571-8888'"
                + (more.isEmpty() ? "" : "," + more) + "}");
        business.addProperty("id", user.get("id").getAsLong());
        business.addProperty("user_id", user.get("id").getAsLong());
        store().table("business").add(business);
        return business;
    }

    /** A listed (isshow 3) project of the store. */
    static JsonObject project(JsonObject business, String title, int grade, String more) {
        return store().insert("project", json("{'title':'" + title + "','describe':'" + title + "的说明'"
                + ",'business_id':" + business.get("id") + ",'user_id':" + business.get("user_id")
                + ",'grade':" + grade + ",'isshow':3,'daili':'10','income':'5','reference_price':1000"
                + ",'minimum':'50','material_flag':0,'cover':'p/" + title.length() + ".png'"
                + (more.isEmpty() ? "" : "," + more) + "}"));
    }

    static String projectJson(JsonObject project) {
        return "{\"id\":" + project.get("id") + "}";
    }
}
