/*
 * Stand-in server: reference data the operator seeds (data/*.json): the category tree.
 */
package com.belteto.server;

class CatalogApi {
    CatalogApi(StandInServer server) {
        server.route("businessGrade", request -> StandInServer.ok(Store.array(server.store.table("businessGrade"))));
    }
}
