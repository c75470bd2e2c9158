/*
 * Part of the backend replacement (see StubServer): status_content_list, the statuses of one
 * category (or hashtag, or one status by id), filtered by status type, video type and the viewer's
 * languages, sorted on a counter and paged with nxtpage ("0" when there is no further page).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class BrowseApi {
    static final int PAGE_SIZE = 10;

    private BrowseApi() {
    }

    static void register(StubServer server) {
        server.route("status_content_list", request -> {
            List<JSONObject> rows = new ArrayList<>();
            List<String> languages = Arrays.asList(request.get("languagecode").split(","));
            for (JSONObject status : server.store.table("statuses")) {
                if (matches(status, request)
                        && (request.get("languagecode").isEmpty() || languages.contains(status.optString("languagecode")))) {
                    rows.add(status);
                }
            }
            rows.sort(order(request.getInt("sortby", 5)));
            return page(server, rows, request.getInt("nxtpage", 1), PAGE_SIZE, request.get("loggeduserid"));
        });
    }

    private static boolean matches(JSONObject status, Request request) {
        String value;
        if (!(value = request.get("contentid")).isEmpty() && !value.equals(status.optString("statusdbId")))
            return false;
        if (!(value = request.get("categoryId")).isEmpty() && !value.equals(status.optString("categoryId")))
            return false;
        if (!(value = request.get("hashtagid")).isEmpty() && !hasHashtag(status, value))
            return false;
        if (!(value = request.get("statusType")).isEmpty() && !value.equals(status.optString("statusType")))
            return false;
        // Statuses without a video type count as type 2 (status), as Statuses.toJson answers them.
        return (value = request.get("contentType")).isEmpty() || value.equals(String.valueOf(status.optInt("contentType", 2)));
    }

    private static boolean hasHashtag(JSONObject status, String hashtagId) {
        JSONArray hashtags = status.optJSONArray("hashtags");
        for (int i = 0; hashtags != null && i < hashtags.length(); i++) {
            if (hashtagId.equals(hashtags.optJSONObject(i).optString("hashtagId")))
                return true;
        }
        return false;
    }

    /** Most first on views 1, downloads 2, likes 3, shares 4; newest first otherwise (5). */
    static Comparator<JSONObject> order(int sortBy) {
        String[] counters = {"contentviewed", "contentdownloaded", "contentliked", "contentshared"};
        String field = sortBy >= 1 && sortBy <= 4 ? counters[sortBy - 1] : "createdon";
        return Comparator.comparingLong((JSONObject row) -> row.optLong(field)).reversed();
    }

    /**
     * One page of statuses (page numbers from 1; anything below counts as 1): result "1" with
     * listDetails, totalPages and nxtpage, or result "0" when the page is empty. As in the trending
     * feed, totalPages carries the number of statuses, since the player compares positions with it.
     */
    static JSONObject page(StubServer server, List<JSONObject> rows, int page, int size, String viewerId) throws Exception {
        page = Math.max(page, 1);
        int totalPages = (rows.size() + size - 1) / size;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.put(Statuses.toJson(server, rows.get(i), viewerId));
        }
        return new JSONObject().put("result", list.length() > 0 ? "1" : "0")
                .put("listDetails", list)
                .put("totalPages", rows.size())
                .put("nxtpage", String.valueOf(page < totalPages ? page + 1 : 0));
    }
}
