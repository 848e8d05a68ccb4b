/*
 * Stand-in server: reference data the operator seeds (data/*.json): the category tree, and the
 * pictures the seed rows name (banner img, category and notice covers), served at those paths as
 * plain placeholder art: one solid colour each, a hue of its own per picture, made when asked for.
 */
package com.belteto.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;

class CatalogApi {
    /** Each seed table with a picture field, and the size of its pictures. */
    private static final Object[][] PICTURES = {{"banner", "img", 750, 250}, {"businessGrade", "cover", 120, 120},
            {"message", "cover", 300, 200}};

    CatalogApi(StandInServer server) {
        server.route("businessGrade", request -> StandInServer.ok(Store.array(server.store.table("businessGrade"))));
        server.files(src -> {
            int count = 0;
            for (Object[] kind : PICTURES) {
                for (JsonObject row : server.store.table((String) kind[0])) {
                    count++;
                    JsonElement name = row.get((String) kind[1]);
                    if (name != null && src.equals(name.getAsString())) {
                        // hues a golden ratio apart, so neighbours differ clearly
                        int rgb = Color.HSBtoRGB(count * 0.618034f, 0.6f, 0.9f) & 0xFFFFFF;
                        return StandInServer.solidImage((int) kind[2], (int) kind[3], rgb, src.endsWith(".png") ? "png" : "jpg");
                    }
                }
            }
            return null;
        });
    }
}
