/*
 * Part of the backend replacement (see StubServer): the signed-in user's notifications, newest
 * first, paged, optionally only of one action type (see Notify).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class NotificationApi {
    static final int PAGE_SIZE = 10;
    /** Message after the actor's name, by action type. */
    static final String[] MESSAGES = {"", "started following you", "liked your status", "commented on your status",
            "liked your comment", "posted a new status", "reported your content", "visited your profile"};

    private NotificationApi() {
    }

    static void register(StubServer server) {
        server.route("notifications", request -> notifications(server, request));
    }

    /**
     * actiontypeid empty or 0 lists every kind. nxtpage 0 or empty asks for the first page; the
     * answer's nxtpage is "0" after the last one.
     */
    private static JSONObject notifications(StubServer server, Request request) throws JSONException {
        Store store = server.store;
        String userId = request.get("loggeduserid");
        int actionType = request.getInt("actiontypeid", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.where("notifications", "touserid", userId)) {
            if (actionType == 0 || row.optInt("notificationtype") == actionType) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.optLong("createdon"), a.optLong("createdon")));
        if (userId.isEmpty() || rows.isEmpty()) {
            return new JSONObject().put("result", "0").put("message", "No notifications found");
        }
        int page = Math.max(1, request.getInt("nxtpage", 1));
        int totalPages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JSONArray list = new JSONArray();
        for (JSONObject row : rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE))) {
            list.put(toJson(server, row, userId));
        }
        return new JSONObject().put("result", "1").put("listDetails", list).put("totalPages", totalPages)
                .put("nxtpage", page < totalPages ? String.valueOf(page + 1) : "0");
    }

    /**
     * A notification as the app reads it: the actor (userid) with name and image, the message
     * starting with the actor's name, the status' type and media, and whether the viewer follows
     * the actor.
     */
    private static JSONObject toJson(StubServer server, JSONObject row, String viewerId) throws JSONException {
        Store store = server.store;
        int type = row.optInt("notificationtype");
        String actorId = row.optString("fromuserid");
        JSONObject actor = store.find("users", "userid", actorId);
        JSONObject status = store.find("statuses", "statusdbId", row.optString("contentid"));
        boolean following = false;
        for (JSONObject follow : store.where("follows", "followerid", viewerId)) {
            following |= actorId.equals(follow.optString("followingid"));
        }
        JSONObject json = new JSONObject().put("notificationId", row.optInt("notificationId"))
                .put("notificationtype", String.valueOf(type)).put("userid", actorId)
                .put("contentid", row.optString("contentid"))
                .put("msg", (actor == null ? "" : actor.optString("accountIdentifier")) + " "
                        + (type > 0 && type < MESSAGES.length ? MESSAGES[type] : ""))
                .put("createdon", String.valueOf(row.optLong("createdon")))
                .put("accountProfileImage", actor == null || actor.optString("accountProfileImage").isEmpty() ? ""
                        : server.mediaUrl(actor.optString("accountProfileImage")))
                .put("isFollowing", following);
        if (status != null) {
            json.put("statusType", String.valueOf(status.optInt("statusType")))
                    .put("videoThumb", status.optString("videoThumb").isEmpty() ? "" : server.mediaUrl(status.optString("videoThumb")))
                    .put("imageURL", status.optString("videoName").isEmpty() ? "" : server.mediaUrl(status.optString("videoName")));
        }
        return json;
    }
}
