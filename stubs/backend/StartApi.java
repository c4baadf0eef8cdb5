// Stand-in backend: the home tab's endpoints: the category tabs and the message bar (code 515),
// the coupon list of a category (code 513), sorted as the sort bar asks and paged by "wp", and the
// browsing history's items (code 520), and the main screen's category tab: the shops of each category
// (code 599). Tabs and the message come from start.json, items from seed.json's catalogue.
package backend;

import backend.Server.Call;
import backend.Server.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class StartApi {

    static final JsonObject DATA = load();

    static void register(Map<String, Handler> routes) {
        routes.put("api/5/index/getCategory", StartApi::categories);
        routes.put("api/7/index/index", StartApi::categoryItems);
        routes.put("api/1/item/history", StartApi::historyItems);
        routes.put("api/3/index/getCategoryShop", StartApi::categoryShops);
    }

    /** 515: the home tabs, and the message bar shown over them (its text, link and seconds shown). */
    static Object categories(Call call) {
        JsonObject result = CouponApi.obj("tags", DATA.getAsJsonArray("homeTabs").deepCopy());
        result.add("messageInfo", DATA.get("messageInfo").deepCopy());
        return result;
    }

    /**
     * 513: the items of category "cid" (all items without one), in the order "sort" names. The next
     * page is asked for with only "cid" and "wp", so the "wp" handed out carries the sort ("3:10").
     */
    static Object categoryItems(Call call) {
        String cid = call.param("cid");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : call.store.catalogue) {
            if (cid == null || cid.isEmpty() || cid.equals(Store.text(item, "cid"))) {
                items.add(item);
            }
        }
        String wp = call.param("wp");
        String sort = sort(call, items, "");
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(CouponApi.withCover(call, ZoneApi.listed(item)));
        }
        JsonObject page = CouponApi.page(list, wp.substring(wp.indexOf(':') + 1), "couponItems", "end");
        page.addProperty("wp", sort + ":" + Store.text(page, "wp"));
        return page;
    }

    /**
     * Sorts the items in the order that "sort" names, or the sort that the "wp" handed out carries ("3:10"):
     * 2 price up, 3 price down, 8 best sellers, 7 newest, any other as "otherwise" names (or as they come);
     * gives that sort.
     */
    static String sort(Call call, List<JsonObject> items, String otherwise) {
        String wp = call.param("wp");
        String sort = wp.contains(":") ? wp.substring(0, wp.indexOf(':')) : call.param("sort");
        String by = "2".equals(sort) || "3".equals(sort) || "8".equals(sort) || "7".equals(sort) ? sort : otherwise;
        if ("2".equals(by)) {
            items.sort(Comparator.comparingDouble(o -> CouponApi.money(o, "price")));
        } else if ("3".equals(by)) {
            items.sort(Comparator.comparingDouble((JsonObject o) -> CouponApi.money(o, "price")).reversed());
        } else if ("8".equals(by)) {
            items.sort(Comparator.comparingInt((JsonObject o) -> CouponApi.num(Store.text(o, "monthSales"))).reversed());
        } else if ("7".equals(by)) {
            items.sort(Comparator.comparingInt((JsonObject o) -> CouponApi.num(Store.text(o, "itemId"))).reversed());
        }
        return sort;
    }

    /** 520: the catalogue items of the browsing history's ids (sent as "[9001, 9003]"), in that order. */
    static Object historyItems(Call call) {
        JsonArray list = new JsonArray();
        for (String id : call.param("ids").replaceAll("[\\[\\] ]", "").split(",")) {
            for (JsonObject item : call.store.catalogue) {
                if (id.equals(Store.text(item, "itemId"))) {
                    list.add(CouponApi.withCover(call, ZoneApi.listed(item)));
                }
            }
        }
        return CouponApi.obj("couponItems", list);
    }

    /**
     * 599: each home category with the shops that sell its items, a shop's count of coupon items
     * as its remark; a shop opens the search of its items on its platform.
     */
    static Object categoryShops(Call call) {
        JsonArray categories = new JsonArray();
        for (com.google.gson.JsonElement tab : DATA.getAsJsonArray("homeTabs")) {
            String cid = Store.text(tab.getAsJsonObject(), "id");
            Map<String, JsonObject> shops = new java.util.LinkedHashMap<>();
            for (JsonObject item : call.store.catalogue) {
                if (cid.isEmpty() || !cid.equals(Store.text(item, "cid"))) {
                    continue;
                }
                String name = Store.text(item, "shopName");
                JsonObject shop = shops.get(name);
                if (shop == null) {
                    shop = new JsonObject();
                    shop.addProperty("shopName", name);
                    shop.addProperty("shopIcon", call.base() + "/img/shop_" + Store.text(item, "itemId") + ".png");
                    shop.addProperty("isJumpAli", 1);
                    shop.addProperty("link", "xsj://search?q=" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8)
                            + "&searchType=" + Store.text(item, "goodSource"));
                    shop.addProperty("count", 0);
                    shops.put(name, shop);
                }
                shop.addProperty("count", shop.get("count").getAsInt() + (CouponApi.money(item, "couponPrice") > 0 ? 1 : 0));
            }
            if (shops.isEmpty()) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonObject shop : shops.values()) {
                shop.addProperty("remark", shop.remove("count").getAsInt() + "件好券");
                list.add(shop);
            }
            JsonObject category = CouponApi.obj("list", list);
            category.add("name", tab.getAsJsonObject().get("name"));
            categories.add(category);
        }
        return CouponApi.obj("list", categories);
    }

    static JsonObject load() {
        try (Reader r = new InputStreamReader(StartApi.class.getResourceAsStream("/backend/start.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
