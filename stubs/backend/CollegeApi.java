// Stand-in backend: the college (business school) endpoints of com.lorridor.module.college: the index
// (banners, menus, notices and course groups, paged by group), a group's categories, a category's
// courses and the course search, both paged. Seed data comes from college.json. Courses marked
// locked stay locked for a call without a logged-in user.
package backend;

import backend.Server.Call;
import backend.Server.Handler;
import backend.Server.Refusal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CollegeApi {

    static final int GROUPS_PER_PAGE = 2;
    static final int COURSES_PER_PAGE = 10;
    static final int COURSES_PER_GROUP = 4;
    static final JsonObject DATA = load();

    static void register(Map<String, Handler> routes) {
        routes.put("api/5/college/index", CollegeApi::index);
        routes.put("api/5/college/category", CollegeApi::category);
        routes.put("api/5/college/itemList", CollegeApi::itemList);
        routes.put("api/5/college/searchCourse", CollegeApi::search);
    }

    static JsonObject load() {
        try (Reader in = new InputStreamReader(
                CollegeApi.class.getResourceAsStream("/backend/college.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/college.json not on the class path", e);
        }
    }

    /** The course as the app reads it, locked unless the caller is logged in. */
    static JsonObject course(Call call, JsonObject seed) {
        JsonObject c = seed.deepCopy();
        boolean locked = c.remove("locked").getAsBoolean() && call.userOrNull() == null;
        c.addProperty("isLock", locked ? 1 : 0);
        c.addProperty("unlockCondition", locked ? "登录后解锁" : "");
        c.addProperty("link", call.base() + "/h5s/college/course?id=" + Store.text(c, "id"));
        return c;
    }

    static List<JsonObject> courses(Call call, String groupId, String cid, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("courses")) {
            JsonObject seed = e.getAsJsonObject();
            if (!groupId.isEmpty() && !groupId.equals(Store.text(seed, "groupId"))) continue;
            if (!cid.isEmpty() && !cid.equals(Store.text(seed, "cid"))) continue;
            if (!keyword.isEmpty() && !Store.text(seed, "title").toLowerCase().contains(keyword.toLowerCase())) continue;
            found.add(course(call, seed));
        }
        return found;
    }

    static JsonObject group(String groupId) throws Refusal {
        for (JsonElement e : DATA.getAsJsonArray("groups")) {
            if (groupId.equals(Store.text(e.getAsJsonObject(), "groupId"))) return e.getAsJsonObject();
        }
        throw new Refusal(Server.FAILED, "课程分组不存在");
    }

    /** A group card: its title, style and first courses, linking to its category page. */
    static JsonObject groupCard(Call call, JsonObject g) {
        JsonObject card = new JsonObject();
        String id = Store.text(g, "groupId");
        card.addProperty("title", Store.text(g, "title"));
        card.addProperty("desc", Store.text(g, "desc"));
        card.add("showStyle", g.get("showStyle"));
        card.addProperty("isLock", 0);
        card.addProperty("unlockCondition", "");
        card.addProperty("link", "xsj://app/college/item?groupId=" + id + "&title=" + URLEncoder.encode(Store.text(g, "title"), StandardCharsets.UTF_8));
        JsonArray list = new JsonArray();
        List<JsonObject> all = courses(call, id, "", "");
        for (int i = 0; i < Math.min(COURSES_PER_GROUP, all.size()); i++) list.add(all.get(i));
        card.add("list", list);
        return card;
    }

    /** A page with the app's boolean "isEnd" (the Retrofit beans read it as a boolean). */
    static JsonObject page(Call call, List<JsonObject> items, int size, String listKey) {
        JsonObject page = call.store.page(items, call.param("wp"), size, listKey);
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        return page;
    }

    static Object index(Call call) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("groups")) cards.add(groupCard(call, e.getAsJsonObject()));
        boolean first = call.param("wp").isEmpty();
        JsonObject result = page(call, cards.subList(1, cards.size()), GROUPS_PER_PAGE, "courseList");
        if (first) {
            result.add("recCollegeItemBean", cards.get(0));
            result.add("slideBanners", DATA.get("banners").deepCopy());
            result.add("hotMenuBeans", DATA.get("menus").deepCopy());
            result.add("messageBean", DATA.get("message").deepCopy());
        }
        return result;
    }

    static Object category(Call call) throws Refusal {
        JsonObject result = new JsonObject();
        result.add("list", group(call.require("groupId")).get("categories").deepCopy());
        return result;
    }

    static Object itemList(Call call) throws Refusal {
        String groupId = call.require("groupId");
        group(groupId);
        return page(call, courses(call, groupId, call.param("cid"), ""), COURSES_PER_PAGE, "list");
    }

    static Object search(Call call) throws Refusal {
        return page(call, courses(call, "", "", call.require("key")), COURSES_PER_PAGE, "list");
    }
}
