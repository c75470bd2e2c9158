/*
 * Part of the backend replacement (see StubServer): sign-in against the users table, profile
 * updates and password changes.
 */
package backend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers three JSON routes on the server, each reading or changing rows of the users table in
 * the server's shared Store. login looks up the typed id and compares the stored password as plain
 * text; update_profile and change_password find the user by userid instead. A successful login and
 * a successful profile update both answer with the same userDetails object, whose image path the
 * server turns into a media URL.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // accountId is what the user typed: the account identifier or the email.
        server.route("login", request -> {
            String accountId = request.get("accountId");
            // The accountIdentifier match is tried first, so if one user's identifier equals
            // another user's email, the identifier's owner is the one signed in.
            JSONObject user = store.find("users", "accountIdentifier", accountId);
            if (user == null) {
                user = store.find("users", "email", accountId);
            }
            // An unknown user and a wrong password give the same answer.
            if (user == null || !user.getString("password").equals(request.get("accountPassword"))) {
                return new JSONObject().put("result", "0").put("error", "Invalid account id or password.");
            }
            return new JSONObject().put("result", "1").put("userDetails", userDetails(server, user));
        });

        // Sets the name and account identifier; an identifier is one account's only.
        server.route("update_profile", request -> {
            JSONObject user = store.find("users", "userid", request.get("userid"));
            // Both values are trimmed before the emptiness check and are stored trimmed, so an
            // all-blank name counts as empty.
            String name = request.get("accountname").trim();
            String identifier = request.get("accountIdentifier").trim();
            if (user == null || name.isEmpty() || identifier.isEmpty()) {
                return new JSONObject().put("result", "0").put("error", "Please enter your name and account id.");
            }
            JSONObject owner = store.find("users", "accountIdentifier", identifier);
            if (owner != null && owner != user) {
                return new JSONObject().put("result", "0").put("error", "This account id is already taken.");
            }
            user.put("accountname", name).put("accountIdentifier", identifier);
            return new JSONObject().put("result", "1").put("userDetails", userDetails(server, user));
        });

        // accountId is the user id here; the old password must match.
        server.route("change_password", request -> {
            JSONObject user = store.find("users", "userid", request.get("accountId"));
            // This route answers with "failed" or "success", not the "0" or "1" the other two
            // routes use.
            if (user == null || !user.getString("password").equals(request.get("accountOldPassword"))) {
                return new JSONObject().put("result", "failed").put("error", "Current password is incorrect.");
            }
            user.put("password", request.get("accountPassword"));
            return new JSONObject().put("result", "success");
        });
    }

    /**
     * Every field is read with getString, so a user row missing any of them throws a JSONException
     * instead of giving an answer.
     */
    private static JSONObject userDetails(StubServer server, JSONObject user) throws JSONException {
        return new JSONObject().put("userid", user.getString("userid"))
                .put("accountIdentifier", user.getString("accountIdentifier"))
                .put("accountname", user.getString("accountname"))
                .put("accountProfileImage", server.mediaUrl(user.getString("accountProfileImage")));
    }
}
