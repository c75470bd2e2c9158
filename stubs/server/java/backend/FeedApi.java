/*
 * Part of the backend replacement (see StubServer): the home feed's trending statuses and the
 * status-update endpoint that the feed and the player report views, watches, likes, shares,
 * downloads and hidden statuses through.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class FeedApi {
    static final int PAGE_SIZE = 4;
    /** Status codes of update_status, and the counter each one raises. */
    static final String[] COUNTERS = {null, "contentviewed", "contentwatched", "contentdownloaded", "contentshared",
            "contentliked", "contentunliked"};
    static final int LIKED = 5, LIKE_WITHDRAWN = 7;

    private FeedApi() {
    }

    static void register(StubServer server) {
        server.route("trending_statuses", request -> trending(server, request));
        server.route("update_status", request -> updateStatus(server.store, request));
    }

    /**
     * Most viewed first, over the statuses of the asked type, content type and languages. A page
     * leaves out the statuses named in excludeRec (the ids already handed out, given back with each
     * page); without it the page number picks the slice. nxtpage is "0" after the last page, and
     * totalPages carries the number of matching statuses, since the player compares positions with it.
     */
    private static JSONObject trending(StubServer server, Request request) throws Exception {
        List<String> languages = Arrays.asList(request.get("languagecode").split(","));
        List<String> excluded = new ArrayList<>(Arrays.asList(request.get("excludeRec").split(",")));
        excluded.remove("");
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject status : server.store.table("statuses")) {
            if (status.optInt("statusType") == request.getInt("statusType", 1)
                    && status.optInt("contentType", 2) == request.getInt("contentType", 2)
                    && (request.get("languagecode").isEmpty() || languages.contains(status.optString("languagecode")))) {
                matching.add(status);
            }
        }
        matching.sort((a, b) -> b.optInt("contentviewed") != a.optInt("contentviewed")
                ? b.optInt("contentviewed") - a.optInt("contentviewed") : Long.compare(b.optLong("createdon"), a.optLong("createdon")));
        int page = Math.max(1, request.getInt("nxtpage", 1));
        List<JSONObject> rest = new ArrayList<>(matching);
        if (excluded.isEmpty()) {
            rest = rest.subList(Math.min(rest.size(), (page - 1) * PAGE_SIZE), rest.size());
        } else {
            rest.removeIf(status -> excluded.contains(status.optString("statusdbId")));
        }
        if (rest.isEmpty()) {
            return new JSONObject().put("result", "0").put("message", "No statuses found");
        }
        JSONArray videos = new JSONArray();
        for (JSONObject status : rest.subList(0, Math.min(PAGE_SIZE, rest.size()))) {
            videos.put(Statuses.toJson(server, status, request.get("userid")));
            excluded.add(status.optString("statusdbId"));
        }
        return new JSONObject().put("result", "1")
                .put("listDetails", new JSONObject().put("Video", videos))
                .put("totalPages", matching.size())
                .put("nxtpage", rest.size() > PAGE_SIZE ? String.valueOf(page + 1) : "0")
                .put("excludeRec", String.join(",", excluded));
    }

    /**
     * status: 1 viewed, 2 watched, 3 downloaded, 4 shared, 5 liked, 6 unliked (not interested),
     * 7 like withdrawn; contentid may list several ids. Likes are kept per user (userid), so a
     * second like by the same user changes nothing, and a like tells the status's owner.
     */
    private static JSONObject updateStatus(Store store, Request request) throws Exception {
        int code = request.getInt("status", 0);
        String userId = request.get("userid");
        for (String id : request.get("contentid").split(",")) {
            JSONObject status = store.find("statuses", "statusdbId", id);
            if (status == null || code < 1 || code > LIKE_WITHDRAWN) {
                continue;
            }
            if (code == LIKED || code == LIKE_WITHDRAWN) {
                JSONObject like = null;
                for (JSONObject row : store.where("likes", "contentid", id)) {
                    like = userId.equals(row.optString("userid")) ? row : like;
                }
                if (userId.isEmpty() || (code == LIKED) == (like != null)) {
                    continue;
                }
                if (code == LIKED) {
                    store.table("likes").add(new JSONObject().put("userid", userId).put("contentid", id));
                    Notify.record(store, status.optString("userid"), userId, Notify.LIKE, id);
                } else {
                    store.table("likes").remove(like);
                    status.put("contentliked", Math.max(0, status.optInt("contentliked") - 1));
                    continue;
                }
            }
            status.put(COUNTERS[code], status.optInt(COUNTERS[code]) + 1);
        }
        return new JSONObject().put("result", "1").put("message", "Status updated");
    }
}
