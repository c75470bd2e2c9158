/*
 * Part of the backend replacement (see StubServer): the language and category lists that onboarding,
 * the settings screens and the category tabs read, and the user's saved interests.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class CatalogApi {
    private CatalogApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // Languages, only those of the country asked for when the app sends lang_country_code.
        server.route("languages", request -> {
            String country = request.get("lang_country_code");
            JSONArray list = new JSONArray();
            for (JSONObject language : store.table("languages")) {
                if (country.isEmpty() || country.equalsIgnoreCase(language.optString("countryCode"))) {
                    list.put(new JSONObject().put("languageid", language.getInt("languageid"))
                            .put("languagename", language.getString("languagename"))
                            .put("languagecode", language.getString("languagecode"))
                            .put("langStatus", language.getInt("langStatus")));
                }
            }
            return new JSONObject().put("result", "1").put("listDetails", list);
        });

        // Categories of one status type (1 video, 2 image, 3 quote).
        server.route("categories", request -> {
            JSONArray list = new JSONArray();
            for (JSONObject category : store.where("categories", "statusType", request.getInt("statusType", 1))) {
                list.put(new JSONObject().put("categoryId", category.getInt("categoryId"))
                        .put("categoryRefId", category.getString("categoryRefId"))
                        .put("categoryTitle", category.getString("categoryTitle"))
                        .put("videoAvailable", category.getInt("videoAvailable"))
                        .put("categoryThumbUploadType", category.getInt("categoryThumbUploadType"))
                        .put("catgoryThumbURL", server.mediaUrl(category.getString("catgoryThumbURL"))));
            }
            return new JSONObject().put("result", "1").put("contentDetails", list);
        });

        // Keeps the user's interests as the comma-joined category ids the app sends.
        server.route("set_fav_category", request -> {
            JSONObject user = store.find("users", "userid", request.get("userid"));
            if (user == null || request.get("categories").isEmpty()) {
                return new JSONObject().put("result", "0").put("error", "Unknown user or no categories.");
            }
            user.put("favCategories", request.get("categories"));
            return new JSONObject().put("result", "1");
        });
    }
}
