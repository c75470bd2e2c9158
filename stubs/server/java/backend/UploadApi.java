/*
 * Part of the backend replacement (see StubServer): posting a status (multipart: the media file,
 * and a video's still, are saved in the media folder; the uploader's followers are notified) and
 * editing an own status's title, category, language and hashtags.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

final class UploadApi {
    private UploadApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("upload_status", request -> {
            int type = request.getInt("statusType", 0);
            JSONObject refused = check(store, request);
            if (refused != null) {
                return refused;
            }
            if (type == 3 ? request.get("quote").trim().isEmpty() : (type != 1 && type != 2) || !request.files.containsKey("media")) {
                return error("Nothing to post");
            }
            String id = String.valueOf(store.nextId("statuses", "statusdbId"));
            String media = type == 3 ? "" : save(server, request, "media", "upload" + id);
            String thumb = request.files.containsKey("thumb") ? save(server, request, "thumb", "upload" + id + "_thumb")
                    : type == 2 ? media : "";
            JSONObject status = new JSONObject().put("statusdbId", id).put("statusType", type).put("tag", "")
                    .put("videoName", media).put("videoThumb", thumb).put("userid", request.get("userid"))
                    .put("sourceName", "").put("contentPage", "").put("quote", request.get("quote").trim())
                    .put("createdon", System.currentTimeMillis() / 1000);
            for (String counter : new String[]{"contentviewed", "contentwatched", "contentdownloaded", "contentshared", "contentliked", "contentunliked"}) {
                status.put(counter, 0);
            }
            apply(store, status, request);
            store.table("statuses").add(status);
            for (JSONObject follow : store.where("follows", "followingid", request.get("userid"))) {
                Notify.record(store, follow.optString("followerid"), request.get("userid"), Notify.POST, id);
            }
            return new JSONObject().put("result", "1").put("message", "Status posted.").put("statusdbId", id);
        });
        server.route("edit_status", request -> {
            JSONObject status = store.find("statuses", "statusdbId", request.get("statusdbId"));
            // Only the owner may edit a status.
            if (status == null || !status.optString("userid").equals(request.get("userid"))) {
                return error("Not your status");
            }
            JSONObject refused = check(store, request);
            if (refused != null) {
                return refused;
            }
            apply(store, status, request);
            return new JSONObject().put("result", "1").put("message", "Status updated.")
                    .put("hashtags", status.getJSONArray("hashtags"));
        });
    }

    /** The refusal for a missing user, title, category or language, or null when all are there. */
    private static JSONObject check(Store store, Request request) throws Exception {
        if (store.find("users", "userid", request.get("userid")) == null) {
            return error("Unknown user");
        }
        if (request.get("statusTitle").trim().isEmpty()) {
            return error("Title is required");
        }
        if (store.find("categories", "categoryId", request.get("categoryId")) == null
                || store.find("languages", "languagecode", request.get("languagecode")) == null) {
            return error("Unknown category or language");
        }
        return null;
    }

    /** Writes the title, category, language and hashtags (comma-joined "#tag" texts) into the record. */
    private static void apply(Store store, JSONObject status, Request request) throws Exception {
        JSONObject category = store.find("categories", "categoryId", request.get("categoryId"));
        JSONObject language = store.find("languages", "languagecode", request.get("languagecode"));
        status.put("statusTitle", request.get("statusTitle").trim())
                .put("categoryId", category.getInt("categoryId"))
                .put("categoryTitle", category.getString("categoryTitle"))
                .put("languagecode", language.getString("languagecode"))
                .put("languagename", language.getString("languagename"));
        // A hashtag keeps the id it already has on any status; a new one gets the next free id.
        Map<String, Integer> known = new HashMap<>();
        int next = 1;
        for (JSONObject row : store.table("statuses")) {
            JSONArray tags = row.optJSONArray("hashtags");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                known.put(tags.getJSONObject(i).getString("hashtag"), tags.getJSONObject(i).getInt("hashtagId"));
                next = Math.max(next, tags.getJSONObject(i).getInt("hashtagId") + 1);
            }
        }
        JSONArray hashtags = new JSONArray();
        for (String text : request.get("hashtags").split(",")) {
            String hashtag = text.trim();
            if (hashtag.isEmpty()) {
                continue;
            }
            if (!known.containsKey(hashtag)) {
                known.put(hashtag, next++);
            }
            hashtags.put(new JSONObject().put("hashtagId", known.get(hashtag)).put("hashtag", hashtag));
        }
        status.put("hashtags", hashtags);
    }

    /** Saves one uploaded file in the media folder under the base name and the file's own ending. */
    private static String save(StubServer server, Request request, String part, String baseName) throws Exception {
        String original = request.fileNames.get(part);
        String name = baseName + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
        server.mediaDir.mkdirs();
        Files.write(new File(server.mediaDir, name).toPath(), request.files.get(part));
        return name;
    }

    private static JSONObject error(String message) throws Exception {
        return new JSONObject().put("result", "0").put("message", message);
    }
}
