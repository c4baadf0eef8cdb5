// Stand-in backend's state: users and catalogue seeded from seed.json (on the class path), plus
// what is issued and changed while it runs (captchas, sessions, user edits). Shared facilities:
// search by keyword and type, and paging by the app's "wp" cursor.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** A user: the UserInfo fields as the app reads them, and the activation (ActiveResp) if any. */
    public static class User {
        public final JsonObject info;
        public JsonObject active;

        User(JsonObject info, JsonObject active) {
            this.info = info;
            this.active = active;
        }

        public String phone() {
            return info.get("phone").getAsString();
        }
    }

    private final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    /** The text messages "sent": phone to the last code issued for it. */
    final Map<String, String> smsOutbox = new HashMap<>();
    /** Image captchas issued: phone to code. A phone with a wrong login attempt must pass one. */
    final Map<String, String> imageCodes = new HashMap<>();
    final Map<String, Integer> failedLogins = new HashMap<>();
    final List<JsonObject> catalogue = new ArrayList<>();

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            JsonObject active = u.has("active") ? u.remove("active").getAsJsonObject() : null;
            usersByPhone.put(u.get("phone").getAsString(), new User(u, active));
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            catalogue.add(e.getAsJsonObject());
        }
    }

    public static Store seeded() {
        try (Reader in = new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json not on the class path", e);
        }
    }

    public User user(String phone) {
        return usersByPhone.get(phone);
    }

    User userBySession(String token) {
        return token == null ? null : sessions.get(token);
    }

    String openSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    void closeSession(String token) {
        sessions.remove(token);
    }

    String newCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** The last code texted to this phone (what its owner reads on the handset). */
    public String smsSentTo(String phone) {
        synchronized (this) {
            return smsOutbox.get(phone);
        }
    }

    /** The code drawn on the last image captcha issued for this phone. */
    public String imageCodeFor(String phone) {
        synchronized (this) {
            return imageCodes.get(phone);
        }
    }

    /** Items whose title, description or shop contain the keyword, of the type if one is given. */
    public List<JsonObject> search(List<JsonObject> items, String keyword, String typeField, String type) {
        List<JsonObject> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        for (JsonObject item : items) {
            if (type != null && !type.isEmpty() && !type.equals(text(item, typeField))) {
                continue;
            }
            if (key.isEmpty() || text(item, "title").toLowerCase().contains(key)
                    || text(item, "desc").toLowerCase().contains(key)
                    || text(item, "shopName").toLowerCase().contains(key)) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * One page of items after the "wp" cursor (blank: the first page). The page holds the items
     * under listKey, the next cursor under "wp" and "isEnd" 1 on the last page.
     */
    public JsonObject page(List<JsonObject> items, String wp, int size, String listKey) {
        int from = 0;
        try {
            from = wp == null || wp.isEmpty() ? 0 : Math.max(0, Integer.parseInt(wp));
        } catch (NumberFormatException ignored) {
        }
        int to = Math.min(items.size(), from + size);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add(listKey, list);
        page.addProperty("wp", String.valueOf(to));
        page.addProperty("isEnd", to >= items.size() ? 1 : 0);
        return page;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
