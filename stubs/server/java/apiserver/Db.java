// Stand-in for the app's backend: the in-memory state, tables of JSON rows loaded from the data files.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Db {
    static final String FROZEN_MESSAGE = "您的账号已被冻结，如有疑问请联系客服";
    private JsonObject tables = new JsonObject();

    void clear() {
        tables = new JsonObject();
    }

    void merge(String resource) {
        try (Reader reader = new InputStreamReader(Db.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed " + resource + ": " + e, e);
        }
    }

    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The first row whose field, as text, equals value; null when none. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonObject o = row.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (filter.test(row.getAsJsonObject())) {
                list.add(row.getAsJsonObject());
            }
        }
        return list;
    }

    /** One above the largest "id" of the table (ids start at start). */
    public int nextId(String table, int start) {
        int max = start - 1;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public JsonObject user(int id) {
        return find("users", "id", String.valueOf(id));
    }

    /** Page pageIndex (from 1) of pageSize rows. */
    public static <T> List<T> page(List<T> rows, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    public static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    static void checkNotFrozen(JsonObject user) throws ApiError {
        if (user.has("frozen") && user.get("frozen").getAsBoolean()) {
            throw new ApiError(ApiServer.FROZEN, FROZEN_MESSAGE);
        }
    }
}
