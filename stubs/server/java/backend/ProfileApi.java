/*
 * Part of the backend replacement (see StubServer): a user's profile (visits notify the user), the
 * statuses of their history by action flag, deleting an own status, followers and following lists,
 * and follow / unfollow.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ProfileApi {
    static final int HISTORY_PAGE_SIZE = 12;
    static final int FOLLOWERS_PAGE_SIZE = 20;
    /** status_history's action flag for the statuses a user posted. */
    static final int POSTED = 7;

    private ProfileApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("profile_details", request -> {
            String userId = request.get("userid");
            String viewerId = request.get("loggeduserid");
            JSONObject user = store.find("users", "userid", userId);
            if (user == null) {
                return new JSONObject().put("result", "0").put("message", "No such user");
            }
            Notify.record(store, userId, viewerId, Notify.PROFILE_VISIT, "");
            return new JSONObject().put("result", "1").put("profileDetails", account(server, user, viewerId));
        });
        server.route("status_history", request -> {
            List<JSONObject> rows = new ArrayList<>();
            if (request.getInt("actionflag", 0) == POSTED) {
                for (JSONObject status : store.where("statuses", "userid", request.get("userid"))) {
                    if (request.get("statusType").isEmpty() || request.get("statusType").equals(status.optString("statusType"))) {
                        rows.add(status);
                    }
                }
            }
            rows.sort(BrowseApi.order(5));
            return BrowseApi.page(server, rows, request.getInt("nxtpage", 1), HISTORY_PAGE_SIZE, request.get("loggeduserid"));
        });
        server.route("delete_content", request -> {
            JSONObject status = store.find("statuses", "statusdbId", request.get("contentid"));
            // Only the owner may delete a status.
            if (status == null || !status.optString("userid").equals(request.get("userid"))) {
                return new JSONObject().put("result", "0").put("message", "Not your status");
            }
            store.table("statuses").remove(status);
            store.table("likes").removeAll(store.where("likes", "contentid", request.get("contentid")));
            store.table("comments").removeAll(store.where("comments", "contentid", request.get("contentid")));
            return new JSONObject().put("result", "1");
        });
        server.route("followers_list", request -> {
            // type 1: who follows userid; type 2: whom userid follows.
            boolean following = request.getInt("type", 1) == 2;
            List<JSONObject> accounts = new ArrayList<>();
            for (JSONObject follow : store.where("follows", following ? "followerid" : "followingid", request.get("userid"))) {
                JSONObject user = store.find("users", "userid", follow.optString(following ? "followingid" : "followerid"));
                if (user != null) {
                    accounts.add(user);
                }
            }
            int page = Math.max(request.getInt("nxtpage", 1), 1);
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * FOLLOWERS_PAGE_SIZE; i < Math.min(accounts.size(), page * FOLLOWERS_PAGE_SIZE); i++) {
                list.put(account(server, accounts.get(i), request.get("loggeduserid")));
            }
            // nxtpage answers the page served; the list asks for the next one while it is below totalPages.
            return new JSONObject().put("result", list.length() > 0 ? "1" : "0").put("listDetails", list)
                    .put("totalPages", (accounts.size() + FOLLOWERS_PAGE_SIZE - 1) / FOLLOWERS_PAGE_SIZE)
                    .put("nxtpage", String.valueOf(page));
        });
        server.route("set_followers", request -> {
            String followerId = request.get("userid");
            String followingId = request.get("followuserid");
            if (followerId.isEmpty() || followerId.equals(followingId) || store.find("users", "userid", followingId) == null) {
                return new JSONObject().put("result", "0").put("message", "Cannot follow this user");
            }
            JSONObject existing = null;
            for (JSONObject follow : store.where("follows", "followerid", followerId)) {
                if (followingId.equals(follow.optString("followingid"))) {
                    existing = follow;
                }
            }
            if (request.getInt("isfollow", 0) == 1) {
                if (existing == null) {
                    store.table("follows").add(new JSONObject().put("followerid", followerId).put("followingid", followingId));
                    Notify.record(store, followingId, followerId, Notify.FOLLOW, "");
                }
            } else if (existing != null) {
                store.table("follows").remove(existing);
            }
            return new JSONObject().put("result", "1");
        });
    }

    /** An account as the profile and the follower lists show it, seen by viewerId. */
    private static JSONObject account(StubServer server, JSONObject user, String viewerId) throws Exception {
        Store store = server.store;
        String userId = user.optString("userid");
        boolean following = false;
        for (JSONObject follow : store.where("follows", "followingid", userId)) {
            following |= follow.optString("followerid").equals(viewerId);
        }
        String image = user.optString("accountProfileImage");
        return new JSONObject().put("userid", userId)
                .put("accountname", user.optString("accountname"))
                .put("accountIdentifier", user.optString("accountIdentifier"))
                .put("accountProfileImage", image.isEmpty() ? "" : server.mediaUrl(image))
                .put("followersCount", store.where("follows", "followingid", userId).size())
                .put("followingCount", store.where("follows", "followerid", userId).size())
                .put("isFollowing", following);
    }
}
