/*
 * Part of the backend replacement (see StubServer): the configuration endpoint that the splash
 * screen reads.
 */
package backend;

import org.json.JSONObject;

final class ConfigApi {
    private ConfigApi() {
    }

    static void register(StubServer server) {
        server.route("configuration", request -> {
            JSONObject android = server.store.settings().getJSONObject("configuration");
            return new JSONObject().put("result", "1")
                    .put("systemDetails", new JSONObject().put("android", new JSONObject(android.toString())));
        });
    }
}
