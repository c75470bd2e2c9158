/*
 * Part of the backend replacement (see StubServer): its state, tables of JSON records loaded from
 * the seed file and changed by the requests it answers. Callers hold the store's lock.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final JSONObject settings;

    private Store(JSONObject seed) throws JSONException {
        settings = seed.optJSONObject("settings") == null ? new JSONObject() : seed.getJSONObject("settings");
        Iterator<String> names = seed.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONArray rows = seed.optJSONArray(name);
            if (rows == null) {
                continue;
            }
            List<JSONObject> table = table(name);
            for (int i = 0; i < rows.length(); i++) {
                table.add(rows.getJSONObject(i));
            }
        }
    }

    static Store load(File seedFile) throws IOException {
        try {
            return new Store(new JSONObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("Unreadable seed file " + seedFile, e);
        }
    }

    /** Non-table values of the seed file, such as the configuration. */
    public JSONObject settings() {
        return settings;
    }

    /** The rows of a table, created empty on first use. */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** Rows of a table whose field, read as text, equals the value. */
    public List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.optString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field equals the value, or null. */
    public JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One more than the highest numeric value of the field in the table. */
    public int nextId(String table, String field) {
        int max = 0;
        for (JSONObject row : table(table)) {
            max = Math.max(max, row.optInt(field, 0));
        }
        return max + 1;
    }
}
