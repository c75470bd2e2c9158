/*
 * Part of the backend replacement (see StubServer): one status record as the app's status parser
 * (JSONParser.parseVideoObject) reads it, with the fields that depend on the viewer and on other
 * tables filled in. Every endpoint that lists statuses answers its records through toJson.
 */
package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public final class Statuses {
    private Statuses() {
    }

    /**
     * The stored record plus: the account's name, identifier and image, the comment count, full
     * media URLs, contentType, and for a signed-in viewer (viewerId not empty) whether they liked the
     * status (isContentliked), follow its account (isFollowing) and have its category among their
     * favourite categories (favbyuser).
     */
    public static JSONObject toJson(StubServer server, JSONObject status, String viewerId) throws JSONException {
        Store store = server.store;
        JSONObject json = new JSONObject(status.toString());
        String id = status.optString("statusdbId");
        String owner = status.optString("userid");
        JSONObject user = store.find("users", "userid", owner);
        String videoName = status.optString("videoName");
        json.put("videoURL", videoName.isEmpty() ? "" : server.mediaUrl(videoName));
        json.put("videoThumb", status.optString("videoThumb").isEmpty() ? "" : server.mediaUrl(status.optString("videoThumb")));
        json.put("contentType", status.optInt("contentType", 2));
        json.put("accountname", user == null ? "" : user.optString("accountname"));
        json.put("accountIdentifier", user == null ? "" : user.optString("accountIdentifier"));
        json.put("accountProfileImage", user == null || user.optString("accountProfileImage").isEmpty() ? ""
                : server.mediaUrl(user.optString("accountProfileImage")));
        json.put("commentscnt", store.where("comments", "contentid", id).size());
        boolean liked = false, following = false, fav = false;
        if (viewerId != null && !viewerId.isEmpty()) {
            for (JSONObject like : store.where("likes", "contentid", id)) {
                liked |= viewerId.equals(like.optString("userid"));
            }
            for (JSONObject follow : store.where("follows", "followerid", viewerId)) {
                following |= owner.equals(follow.optString("followingid"));
            }
            JSONObject viewer = store.find("users", "userid", viewerId);
            fav = viewer != null && Arrays.asList(viewer.optString("favCategories").split(","))
                    .contains(status.optString("categoryId"));
        }
        json.put("isContentliked", liked);
        json.put("isFollowing", following);
        json.put("favbyuser", fav);
        return json;
    }
}
