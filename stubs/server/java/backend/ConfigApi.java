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
            JSONObject android = new JSONObject(server.store.settings().getJSONObject("configuration").toString());
            // The web page the app opens is a file of this server's media folder.
            android.put("ShareWebsiteURL", server.mediaUrl(android.getString("ShareWebsiteURL")));
            return new JSONObject().put("result", "1").put("systemDetails", new JSONObject().put("android", android));
        });
    }
}
