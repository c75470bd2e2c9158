/*
 * Part of the backend replacement (see StubServer): records one notification for a user when
 * another user acts on them. Action types as the app's notification filter numbers them:
 * 1 follow, 2 like, 3 comment, 4 comment like, 5 post, 6 report, 7 profile visit.
 */
package backend;

import org.json.JSONException;
import org.json.JSONObject;

public final class Notify {
    public static final int FOLLOW = 1, LIKE = 2, COMMENT = 3, COMMENT_LIKE = 4, POST = 5, REPORT = 6, PROFILE_VISIT = 7;

    private Notify() {
    }

    /** Adds a notification row for toUserId; nothing when a user acts on themself. */
    public static void record(Store store, String toUserId, String fromUserId, int actionType, String contentId) {
        if (toUserId == null || toUserId.isEmpty() || toUserId.equals(fromUserId)) {
            return;
        }
        try {
            store.table("notifications").add(new JSONObject()
                    .put("notificationId", store.nextId("notifications", "notificationId"))
                    .put("touserid", toUserId)
                    .put("fromuserid", fromUserId)
                    .put("notificationtype", actionType)
                    .put("contentid", contentId == null ? "" : contentId)
                    .put("createdon", System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
