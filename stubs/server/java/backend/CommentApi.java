/*
 * Part of the backend replacement (see StubServer): comments of a status (top-level comments with
 * their replies), posting, deleting, and reports of abuse. Comment rows keep commentId, contentid,
 * userid, parentid ("0" for top level), comment (the text as sent) and createdon (epoch s).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CommentApi {
    static final int PAGE_SIZE = 10;
    /** reporttype of report_abuse for a comment; other values report a status. */
    static final int REPORT_COMMENT = 2;

    private CommentApi() {
    }

    static void register(StubServer server) {
        server.route("comments", request -> comments(server, request));
        server.route("set_comment", request -> setComment(server.store, request));
        server.route("delete_comment", request -> deleteComment(server.store, request));
        server.route("report_abuse", request -> report(server.store, request));
    }

    /**
     * One page of a status' top-level comments (newest first when sortby is DESC, else oldest
     * first), each with its replies, oldest first, in childData. nxtpage 0 or empty asks for the
     * first page; the answer's nxtpage is "0" after the last one.
     */
    private static JSONObject comments(StubServer server, Request request) throws JSONException {
        List<JSONObject> parents = new ArrayList<>();
        for (JSONObject comment : server.store.where("comments", "contentid", request.get("contentid"))) {
            if (comment.optInt("parentid") == 0) {
                parents.add(comment);
            }
        }
        Comparator<JSONObject> oldestFirst = Comparator.comparingLong((JSONObject c) -> c.optLong("createdon"))
                .thenComparingInt(c -> c.optInt("commentId"));
        parents.sort("DESC".equalsIgnoreCase(request.get("sortby")) ? oldestFirst.reversed() : oldestFirst);
        if (parents.isEmpty()) {
            return new JSONObject().put("result", "0").put("message", "No comments found");
        }
        int page = Math.max(1, request.getInt("nxtpage", 1));
        int totalPages = (parents.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JSONArray list = new JSONArray();
        for (JSONObject parent : parents.subList(Math.min(parents.size(), (page - 1) * PAGE_SIZE), Math.min(parents.size(), page * PAGE_SIZE))) {
            List<JSONObject> replies = server.store.where("comments", "parentid", parent.optInt("commentId"));
            replies.sort(oldestFirst);
            JSONArray childData = new JSONArray();
            for (JSONObject reply : replies) {
                childData.put(toJson(server, reply));
            }
            list.put(toJson(server, parent).put("childData", childData));
        }
        return new JSONObject().put("result", "1").put("listDetails", list).put("totalPages", totalPages)
                .put("nxtpage", page < totalPages ? String.valueOf(page + 1) : "0");
    }

    /** A comment as the app reads it; createdon in milliseconds, as the app keeps its own comments. */
    private static JSONObject toJson(StubServer server, JSONObject comment) throws JSONException {
        JSONObject user = server.store.find("users", "userid", comment.optString("userid"));
        return new JSONObject().put("id", comment.optInt("commentId")).put("userid", comment.optString("userid"))
                .put("contentid", comment.optString("contentid")).put("description", comment.optString("comment"))
                .put("parentid", comment.optInt("parentid")).put("createdon", String.valueOf(comment.optLong("createdon") * 1000))
                .put("accountIdentifier", user == null ? "" : user.optString("accountIdentifier"))
                .put("accountProfileImage", user == null || user.optString("accountProfileImage").isEmpty() ? ""
                        : server.mediaUrl(user.optString("accountProfileImage")));
    }

    /** Adds a comment (a reply when parentid names a comment) and tells the status' owner. */
    private static JSONObject setComment(Store store, Request request) throws JSONException {
        String userId = request.get("userid");
        JSONObject status = store.find("statuses", "statusdbId", request.get("contentid"));
        if (status == null || userId.isEmpty() || request.get("description").trim().isEmpty()) {
            return new JSONObject().put("result", "0").put("message", "Comment not posted");
        }
        int id = store.nextId("comments", "commentId");
        store.table("comments").add(new JSONObject().put("commentId", id).put("contentid", request.get("contentid"))
                .put("userid", userId).put("parentid", String.valueOf(request.getInt("parentid", 0)))
                .put("comment", request.get("description")).put("createdon", System.currentTimeMillis() / 1000));
        Notify.record(store, status.optString("userid"), userId, Notify.COMMENT, request.get("contentid"));
        return new JSONObject().put("result", "1").put("commentId", id);
    }

    /**
     * Deletes a comment with its replies, for its author or the author of the comment it replies
     * to.
     */
    private static JSONObject deleteComment(Store store, Request request) throws JSONException {
        JSONObject comment = store.find("comments", "commentId", request.get("commentid"));
        JSONObject parent = comment == null ? null : store.find("comments", "commentId", comment.optString("parentid"));
        String userId = request.get("userid");
        if (comment == null || userId.isEmpty() || !(userId.equals(comment.optString("userid"))
                || parent != null && userId.equals(parent.optString("userid")))) {
            return new JSONObject().put("result", "0").put("message", "Comment not deleted");
        }
        store.table("comments").removeAll(store.where("comments", "parentid", comment.optInt("commentId")));
        store.table("comments").remove(comment);
        return new JSONObject().put("result", "1").put("message", "Comment deleted");
    }

    /** Stores a report of a comment or a status and tells its author. */
    private static JSONObject report(Store store, Request request) throws JSONException {
        String userId = request.get("userid");
        boolean isComment = request.getInt("reporttype", 0) == REPORT_COMMENT;
        JSONObject reported = isComment ? store.find("comments", "commentId", request.get("contentid"))
                : store.find("statuses", "statusdbId", request.get("contentid"));
        if (reported == null || userId.isEmpty()) {
            return new JSONObject().put("result", "0").put("message", "Report not posted");
        }
        store.table("reports").add(new JSONObject().put("reportId", store.nextId("reports", "reportId"))
                .put("contentid", request.get("contentid")).put("reporttype", request.getInt("reporttype", 0))
                .put("userid", userId).put("reportreasonid", request.getInt("reportreasonid", 0))
                .put("reportreason", request.get("reportreason")).put("description", request.get("description"))
                .put("createdon", System.currentTimeMillis() / 1000));
        Notify.record(store, reported.optString("userid"), userId, Notify.REPORT,
                isComment ? reported.optString("contentid") : request.get("contentid"));
        return new JSONObject().put("result", "1").put("message", "Report posted");
    }
}
