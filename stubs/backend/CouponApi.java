// Stand-in backend: the coupon module's endpoints (multi-platform search, suggestions and hot words,
// Meituan cities and deals, seckill, super-hot items and their chat room, welfare and life-service
// coupons (with their views and shares counted), bank-card earnings, the Baichuan item lookup, code
// 679; the home page's seckill block (644) and a topic page's config (620). Items come from seed.json's
// catalogue; the rest of the data from coupon.json. Lists page by the app's "wp" cursor.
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CouponApi {

    static final int PAGE = 10;
    static final JsonObject DATA = load();
    /** Likes given in the chat room, per server's state: user id and item id. */
    static final Map<Store, Set<String>> PRAISED = new WeakHashMap<>();

    /** Views and shares of the welfare coupons, per server's state: "view/<id>" or "share/<id>" to a count. */
    static final Map<Store, Map<String, Integer>> WELFARE_COUNTS = new WeakHashMap<>();

    static Set<String> praised(Call call) {
        return PRAISED.computeIfAbsent(call.store, s -> new HashSet<>());
    }

    static void register(Map<String, Handler> routes) {
        routes.put("api/1/index/getSearchCategory", c -> obj("list", data("searchTabs")));
        routes.put("api/1/search/getSuggest", CouponApi::suggest);
        routes.put("api/1/index/getHot", CouponApi::hotWords);
        routes.put("api/5/search/superSearchV3", CouponApi::superSearch);
        routes.put("api/1/item/abList", CouponApi::abList);
        routes.put("api/5/vip/search", c -> platformSearch(c, "vip", "word", "items"));
        routes.put("api/3/suning/search", c -> platformSearch(c, "suning", "keyword", "list"));
        routes.put("api/4/meituan/cityList", c -> obj("list", cities(list("cities"))));
        routes.put("api/4/meituan/cityInfo", CouponApi::hotCities);
        routes.put("api/4/meituan/searchCity", CouponApi::searchCity);
        routes.put("api/4/meituan/category", CouponApi::meituanCategory);
        routes.put("api/4/meituan/list", CouponApi::meituanList);
        routes.put("api/4/meituan/detail", CouponApi::meituanDetail);
        routes.put("api/4/meituan/share", CouponApi::meituanShare);
        routes.put("api/1/seckill/category", CouponApi::seckillTabs);
        routes.put("api/1/seckill/list", CouponApi::seckillList);
        routes.put("api/1/seckill/index", CouponApi::seckillIndex);
        routes.put("api/1/index/categoryConfig", CouponApi::categoryConfig);
        routes.put("api/1/promoteitem/list", CouponApi::superHot);
        routes.put("api/1/promoteitem/detail", CouponApi::chatRoom);
        routes.put("api/1/promoteitem/detailBarrage", c -> obj("list", data("barrage")));
        routes.put("api/1/promoteitem/downloadContent", CouponApi::material);
        routes.put("api/1/promoteitem/praise", CouponApi::praise);
        routes.put("api/4/welfare/catAndBanner", c -> obj("typeList", data("welfareTypes")));
        routes.put("api/4/welfare/list", CouponApi::welfareList);
        routes.put("api/4/welfare/view", c -> welfareCount(c, "view"));
        routes.put("api/4/welfare/share", c -> welfareCount(c, "share"));
        routes.put("api/3/index/getCouponCategory", c -> obj("list", data("lifeCategories")));
        routes.put("api/3/index/getLifeCoupon", CouponApi::lifeCoupons);
        routes.put("api/3/card/getOverview", CouponApi::cardOverview);
        routes.put("api/3/card/getSettle", c -> page(bankCard(c).getAsJsonArray("settle"), c.param("wp"), "list"));
        routes.put("api/3/card/getWithdraw", c -> page(bankCard(c).getAsJsonArray("withdraw"), c.param("wp"), "list"));
        routes.put("api/5/item/getBaichuanItemDetail", CouponApi::baichuanItem);
    }

    static JsonObject load() {
        try (Reader in = new InputStreamReader(
                CouponApi.class.getResourceAsStream("/backend/coupon.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/coupon.json not on the class path", e);
        }
    }

    static JsonElement data(String key) {
        return DATA.get(key).deepCopy();
    }

    static List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static int num(String s) {
        try {
            return s.isEmpty() ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(JsonObject o, String key) {
        String v = Store.text(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** One page after the "wp" cursor, with "wp" and a boolean "isEnd" (or endKey) as the app reads them. */
    static JsonObject page(Iterable<? extends JsonElement> items, String wp, String listKey, String endKey) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : items) {
            all.add(e);
        }
        int from = Math.max(0, num(wp));
        int to = Math.min(all.size(), from + PAGE);
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(all.get(i));
        }
        JsonObject o = obj(listKey, page);
        o.addProperty("wp", String.valueOf(to));
        o.addProperty(endKey, to >= all.size());
        return o;
    }

    static JsonObject page(Iterable<? extends JsonElement> items, String wp, String listKey) {
        return page(items, wp, listKey, "isEnd");
    }

    /** A catalogue item as the app's CouponItem: the item plus its id and the coupon's activity. */
    static JsonObject couponItem(JsonObject item) {
        JsonObject o = item.deepCopy();
        o.addProperty("id", Store.text(item, "itemId"));
        o.addProperty("activityId", "act" + Store.text(item, "itemId"));
        o.addProperty("amount", Store.text(item, "couponPrice"));
        return o;
    }

    /** A listed item with its cover ("/img/...") as a whole URL on this host; a whole one stays as it is. */
    static JsonObject withCover(Call call, JsonObject o) {
        if (Store.text(o, "coverImage").startsWith("/")) {
            o.addProperty("coverImage", call.base() + Store.text(o, "coverImage"));
        }
        return o;
    }

    static Object suggest(Call call) throws Refusal {
        String key = call.require("keyword").toLowerCase();
        JsonArray words = new JsonArray();
        List<String> candidates = new ArrayList<>();
        for (JsonElement w : DATA.getAsJsonArray("hotWords")) {
            candidates.add(w.getAsString());
        }
        // Titles of the catalogue's items, of the platform (type) when one is given.
        for (JsonObject item : call.store.search(call.store.catalogue, "", "goodSource", call.param("type"))) {
            candidates.add(Store.text(item, "title"));
        }
        for (String c : candidates) {
            if (c.toLowerCase().contains(key) && words.size() < PAGE) {
                words.add(c);
            }
        }
        JsonObject o = obj("keyWords", words);
        o.addProperty("key", call.param("keyword"));
        return o;
    }

    static Object hotWords(Call call) {
        JsonArray words = new JsonArray();
        for (JsonElement w : DATA.getAsJsonArray("hotWords")) {
            JsonObject word = new JsonObject();
            word.addProperty("title", w.getAsString());
            word.addProperty("link", "xsj://search?q=" + w.getAsString());
            words.add(word);
        }
        return obj("hotWords", words);
    }

    /** Search of one platform (searchCategory, the tab type) by keyword, coupons only on isCoupon=1, sorted. */
    static Object superSearch(Call call) throws Refusal {
        String keyword = call.require("search");
        String platform = call.param("searchCategory");
        List<JsonObject> found = call.store.search(call.store.catalogue, keyword, "goodSource", platform);
        // A JD item link (item.jd.com/<id>.html, or ?wareId=<id>) finds that JD item of the catalogue.
        Matcher jd = Pattern.compile("jd\\.com\\S*?[/=](\\d+)(?:\\.html|&|$)").matcher(keyword);
        if ((platform.isEmpty() || "3".equals(platform)) && jd.find()) {
            found.clear();
            for (JsonObject item : call.store.search(call.store.catalogue, "", "goodSource", "3")) {
                if (jd.group(1).equals(Store.text(item, "itemId"))) found.add(item);
            }
        }
        if ("1".equals(call.param("isCoupon"))) {
            found.removeIf(item -> money(item, "couponPrice") <= 0);
        }
        String sort = call.param("sort");
        if ("2".equals(sort)) {
            found.sort(Comparator.comparingDouble(i -> money(i, "price")));
        } else if ("3".equals(sort)) {
            found.sort(Comparator.comparingDouble(i -> -money(i, "price")));
        } else if ("8".equals(sort)) {
            found.sort(Comparator.comparingDouble(i -> -money(i, "monthSales")));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : found) {
            items.add(withCover(call, ZoneApi.listed(item)));
        }
        // The tab to show: the platform asked for, else the first platform (in tab order) with a match.
        int showTab = 0;
        JsonArray tabs = DATA.getAsJsonArray("searchTabs");
        for (int i = tabs.size() - 1; i >= 0; i--) {
            String type = Store.text(tabs.get(i).getAsJsonObject(), "type");
            if (platform.isEmpty() ? !call.store.search(found, "", "goodSource", type).isEmpty() : platform.equals(type)) {
                showTab = i;
            }
        }
        JsonObject o = page(items, call.param("wp"), "couponItems", "end");
        o.addProperty("endPage", (items.size() + PAGE - 1) / PAGE);
        o.addProperty("searchContext", keyword);
        o.addProperty("showTab", showTab);
        return o;
    }

    static Object abList(Call call) throws Refusal {
        String keyword = call.require("keyWords");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : call.store.search(call.store.catalogue, keyword, null, null)) {
            items.add(withCover(call, ZoneApi.listed(item)));
        }
        return page(items, call.param("wp"), "couponItems", "end");
    }

    /**
     * Vipshop or Suning search: items of that platform whose title or shop holds the word, in the
     * order of "sort" (1 featured: as listed; 2 / 3 discount up / down; 4 / 5 price down / up).
     */
    static Object platformSearch(Call call, String platform, String wordParam, String listKey) {
        String word = call.param(wordParam).isEmpty() ? call.param("word") : call.param(wordParam);
        List<JsonObject> found = call.store.search(list(platform), word, null, null);
        Comparator<JsonObject> discount = Comparator.comparingDouble(i -> money(i, "discount") > 0
                ? money(i, "discount") : money(i, "price") * 10 / money(i, "originPrice"));
        switch (call.param("sort")) {
            case "2":
                found.sort(discount);
                break;
            case "3":
                found.sort(discount.reversed());
                break;
            case "4":
                found.sort(Comparator.comparingDouble(i -> -money(i, "price")));
                break;
            case "5":
                found.sort(Comparator.comparingDouble(i -> money(i, "price")));
                break;
            default:
                break;
        }
        JsonObject o = page(found, call.param("wp"), listKey);
        o.addProperty("keyword", word);
        return o;
    }

    static JsonObject city(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"cityId", "cityName", "lat", "lng"}) {
            o.add(k, c.get(k));
        }
        return o;
    }

    static JsonArray cities(List<JsonObject> cities) {
        JsonArray out = new JsonArray();
        for (JsonObject c : cities) {
            out.add(city(c));
        }
        return out;
    }

    /** Cities under the first letter of their pinyin, letters in order. */
    static JsonArray cityGroups(List<JsonObject> cities) {
        TreeMap<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject c : cities) {
            String letter = Store.text(c, "pinyin").substring(0, 1).toUpperCase();
            byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(city(c));
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            JsonObject g = obj("list", e.getValue());
            g.addProperty("type", e.getKey());
            groups.add(g);
        }
        return groups;
    }

    static Object hotCities(Call call) {
        JsonArray hot = new JsonArray();
        for (JsonObject c : list("cities")) {
            if (c.get("hot").getAsBoolean()) {
                hot.add(city(c));
            }
        }
        JsonObject o = obj("hotCity", hot);
        o.add("cityList", cityGroups(list("cities")));
        return o;
    }

    static Object searchCity(Call call) throws Refusal {
        String key = call.require("key").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : list("cities")) {
            if (Store.text(c, "cityName").contains(key) || Store.text(c, "pinyin").startsWith(key)) {
                found.add(c);
            }
        }
        return obj("list", cities(found));
    }

    static JsonObject cityById(int cityId) throws Refusal {
        for (JsonObject c : list("cities")) {
            if (c.get("cityId").getAsInt() == cityId) {
                return c;
            }
        }
        throw new Refusal(Server.FAILED, "暂不支持该城市");
    }

    /** The categories that have deals in the city, and the city's districts. */
    static Object meituanCategory(Call call) throws Refusal {
        int cityId = num(call.require("cityId"));
        cityById(cityId);
        Set<Integer> used = new HashSet<>();
        Set<String> regions = new java.util.LinkedHashSet<>();
        for (JsonObject deal : list("meituan")) {
            if (deal.get("cityId").getAsInt() == cityId) {
                used.add(deal.get("cat0Id").getAsInt());
                regions.add(Store.text(deal, "regionName"));
            }
        }
        JsonArray categories = new JsonArray();
        for (JsonObject cat : list("meituanCategories")) {
            if (used.contains(cat.get("cid").getAsInt())) {
                categories.add(cat);
            }
        }
        JsonArray districts = new JsonArray();
        int i = 1;
        for (String region : regions) {
            JsonObject d = new JsonObject();
            d.addProperty("cid", cityId * 100 + i++);
            d.addProperty("name", region);
            districts.add(d);
        }
        JsonObject o = obj("categoryList", categories);
        o.add("districtList", districts);
        return o;
    }

    /** Deals of a city, by category (cat0Id, cat1Id), district (districtId, as the category call numbers them) and keyword,
     * sorted by sortType (1 distance, 7 sales, 8/9 price, 10 discount). */
    static Object meituanList(Call call) throws Refusal {
        int cityId = num(call.require("cityId"));
        int cat0 = num(call.param("cat0Id"));
        int cat1 = num(call.param("cat1Id"));
        int district = num(call.param("districtId"));
        String region = null;
        for (JsonElement d : district > 0 ? ((JsonObject) meituanCategory(call)).getAsJsonArray("districtList") : new JsonArray()) {
            if (d.getAsJsonObject().get("cid").getAsInt() == district) {
                region = Store.text(d.getAsJsonObject(), "name");
            }
        }
        String key = call.param("keyWords").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject deal : list("meituan")) {
            if (deal.get("cityId").getAsInt() != cityId
                    || cat0 > 0 && deal.get("cat0Id").getAsInt() != cat0
                    || cat1 > 0 && deal.get("cat1Id").getAsInt() != cat1
                    || district > 0 && !Store.text(deal, "regionName").equals(region)
                    || !key.isEmpty() && !Store.text(deal, "title").toLowerCase().contains(key)) {
                continue;
            }
            found.add(deal);
        }
        switch (call.param("sortType")) {
            case "1":
                found.sort(Comparator.comparingDouble(d -> Double.parseDouble(Store.text(d, "distance").replace("km", ""))));
                break;
            case "7":
                found.sort(Comparator.comparingDouble(d -> -money(d, "sales")));
                break;
            case "8":
                found.sort(Comparator.comparingDouble(d -> money(d, "price")));
                break;
            case "9":
                found.sort(Comparator.comparingDouble(d -> -money(d, "price")));
                break;
            case "10":
                found.sort(Comparator.comparingDouble(d -> money(d, "price") / money(d, "originPrice")));
                break;
            default:
                break;
        }
        return page(found, call.param("wp"), "list");
    }

    static JsonObject deal(Call call) throws Refusal {
        String id = call.require("id");
        for (JsonObject deal : list("meituan")) {
            if (Store.text(deal, "id").equals(id) && Store.text(deal, "shopId").equals(call.param("shopId"))) {
                return deal;
            }
        }
        throw new Refusal(Server.FAILED, "商品已下架");
    }

    static Object meituanDetail(Call call) throws Refusal {
        JsonObject deal = deal(call);
        JsonObject o = new JsonObject();
        o.addProperty("link", call.base() + "/meituan/deal/" + Store.text(deal, "id"));
        o.addProperty("shareText", Store.text(deal, "title") + " ¥" + Store.text(deal, "price"));
        return o;
    }

    static Object meituanShare(Call call) throws Refusal {
        JsonObject deal = deal(call);
        JsonObject o = new JsonObject();
        o.addProperty("shareImage", call.base() + "/meituan/share/" + Store.text(deal, "id") + ".png");
        return o;
    }

    /** The seckill time tabs; the one whose time has come last today is running and selected. */
    static Object seckillTabs(Call call) {
        int hour = java.time.LocalTime.now().getHour();
        JsonArray tabs = new JsonArray();
        int running = -1;
        List<JsonObject> all = list("seckillTabs");
        for (int i = 0; i < all.size(); i++) {
            if (hour >= all.get(i).get("id").getAsInt()) {
                running = i;
            }
        }
        for (int i = 0; i < all.size(); i++) {
            JsonObject tab = all.get(i);
            tab.addProperty("status", i < running ? "已开抢" : i == running ? "抢购中" : "即将开始");
            tab.addProperty("isSelect", i == Math.max(running, 0) ? 1 : 0);
            tabs.add(tab);
        }
        return obj("list", tabs);
    }

    static Object seckillList(Call call) throws Refusal {
        return page(seckillItems(call, call.require("id")), call.param("wp"), "list");
    }

    /**
     * 644: the home page's seckill block: the time tabs, the running one's items and the seconds
     * until the next one starts (until midnight for the last).
     */
    static Object seckillIndex(Call call) throws Refusal {
        JsonArray tabs = ((JsonObject) seckillTabs(call)).getAsJsonArray("list");
        String running = "";
        int next = 24;
        for (JsonElement tab : tabs) {
            int hour = tab.getAsJsonObject().get("id").getAsInt();
            if (tab.getAsJsonObject().get("isSelect").getAsInt() == 1) {
                running = String.valueOf(hour);
            } else if (hour > java.time.LocalTime.now().getHour()) {
                next = Math.min(next, hour);
            }
        }
        JsonArray list = new JsonArray();
        seckillItems(call, running).forEach(list::add);
        JsonObject o = obj("category", tabs);
        o.add("list", list);
        o.addProperty("countDown", next * 3600 - java.time.LocalTime.now().toSecondOfDay());
        return o;
    }

    /**
     * The catalogue items of one seckill time (its hour as id): once it has begun they are on sale (status 1) and
     * lead to their detail; before, a tap tells when they go on sale.
     */
    static List<JsonObject> seckillItems(Call call, String hour) throws Refusal {
        boolean begun = java.time.LocalTime.now().getHour() >= num(hour);
        JsonElement ids = DATA.getAsJsonObject("seckill").get(hour);
        if (ids == null) {
            throw new Refusal(Server.FAILED, "该场次不存在");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            for (JsonObject item : call.store.catalogue) {
                if (Store.text(item, "itemId").equals(id.getAsString())) {
                    JsonObject o = withCover(call, couponItem(item));
                    o.addProperty("amount", num(Store.text(item, "couponPrice")));
                    o.addProperty("type", 1);
                    o.addProperty("isValid", 1);
                    o.addProperty("status", begun ? 1 : 2);
                    o.addProperty("statusName", begun ? "马上抢" : "即将开抢");
                    if (begun) {
                        o.addProperty("link", "xsj://item_detail?itemId=" + Store.text(item, "itemId") + "&activityId=" + Store.text(o, "activityId")
                                + "&goodSource=" + Store.text(item, "goodSource"));
                    } else {
                        o.addProperty("toast", String.format("%02d:00开抢，敬请期待", num(hour)));
                    }
                    items.add(o);
                }
            }
        }
        return items;
    }

    static Object superHot(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : call.store.catalogue) {
            JsonObject o = withCover(call, couponItem(item));
            o.addProperty("watchCount", Store.text(item, "monthSales"));
            items.add(o);
        }
        items.sort(Comparator.comparingDouble(i -> -money(i, "watchCount")));
        return page(items, call.param("wp"), "couponItems", "end");
    }

    static JsonObject catalogueItem(Call call) throws Refusal {
        String itemId = call.require("itemId");
        for (JsonObject item : call.store.catalogue) {
            if (Store.text(item, "itemId").equals(itemId)) {
                return item;
            }
        }
        throw new Refusal(Server.FAILED, "商品已下架");
    }

    /** The chat room of a super-hot item: its goods card, video and messages, and whether the user liked it. */
    static Object chatRoom(Call call) throws Refusal {
        JsonObject item = catalogueItem(call);
        String itemId = Store.text(item, "itemId");
        Store.User user = call.userOrNull();
        JsonObject o = new JsonObject();
        o.addProperty("id", call.param("id"));
        o.addProperty("itemId", itemId);
        o.addProperty("activityId", "act" + itemId);
        o.addProperty("goodSource", Store.text(item, "goodSource"));
        o.addProperty("title", Store.text(item, "title"));
        o.addProperty("watchCount", Store.text(item, "monthSales"));
        o.addProperty("videoUrl", call.base() + "/video/" + itemId + ".mp4");
        o.addProperty("videoCoverImg", call.base() + Store.text(item, "coverImage"));
        o.addProperty("shareText", Store.text(item, "title") + " " + Store.text(item, "desc"));
        o.addProperty("shareLink", call.base() + "/h5s/item/" + itemId);
        o.addProperty("isPraise", user != null && praised(call).contains(Store.text(user.info, "userId") + "/" + itemId) ? 1 : 0);
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsImage", call.base() + Store.text(item, "coverImage"));
        goods.addProperty("price", Store.text(item, "price"));
        goods.addProperty("originPrice", Store.text(item, "originPrice"));
        goods.addProperty("amount", Store.text(item, "couponPrice"));
        double price = money(item, "price");
        goods.addProperty("fee", String.format("%.2f", price * 0.1));
        goods.addProperty("upFee", String.format("%.2f", price * 0.12));
        o.add("goodItem", goods);
        o.add("list", data("chat"));
        return o;
    }

    /** The item's material to download: its images and text (and the video when there is one). */
    static Object material(Call call) throws Refusal {
        JsonObject item = catalogueItem(call);
        JsonArray images = new JsonArray();
        images.add(call.base() + Store.text(item, "coverImage"));
        JsonObject o = obj("shareImages", images);
        o.addProperty("shareContent", Store.text(item, "title") + " " + Store.text(item, "desc"));
        o.addProperty("videoUrl", call.base() + "/video/" + Store.text(item, "itemId") + ".mp4");
        return o;
    }

    /** A like from a signed-in user, once per item. */
    static Object praise(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject item = catalogueItem(call);
        if (!praised(call).add(Store.text(user.info, "userId") + "/" + Store.text(item, "itemId"))) {
            throw new Refusal(Server.FAILED, "已经点过赞了");
        }
        return new JsonObject();
    }

    static Object welfareList(Call call) {
        String type = call.param("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : list("welfare")) {
            if (type.isEmpty() || type.equals(Store.text(w, "type"))) {
                w.addProperty("shareLink", call.base() + Store.text(w, "shareLink"));
                int views = WELFARE_COUNTS.computeIfAbsent(call.store, s -> new java.util.HashMap<>()).getOrDefault("view/" + Store.text(w, "id"), 0);
                w.addProperty("viewCount", String.valueOf(num(Store.text(w, "viewCount")) + views));
                found.add(w);
            }
        }
        JsonObject o = page(found, call.param("wp"), "list");
        o.add("bannerList", call.param("wp").isEmpty() ? data("welfareBanners") : new JsonArray());
        return o;
    }

    /** 652 / 651: one more view or share of a welfare coupon (its id). */
    static Object welfareCount(Call call, String what) throws Refusal {
        String id = call.require("id");
        if (list("welfare").stream().noneMatch(w -> id.equals(Store.text(w, "id")))) {
            throw new Refusal(Server.FAILED, "福利券不存在");
        }
        WELFARE_COUNTS.computeIfAbsent(call.store, s -> new java.util.HashMap<>()).merge(what + "/" + id, 1, Integer::sum);
        return new JsonObject();
    }

    /** 620: the look of a topic page of the type asked for (its colours, title picture and notice). */
    static Object categoryConfig(Call call) throws Refusal {
        JsonElement config = DATA.getAsJsonObject("categoryConfigs").get(call.require("type"));
        if (config == null) {
            throw new Refusal(Server.FAILED, "该专题不存在");
        }
        JsonObject o = config.getAsJsonObject().deepCopy();
        o.addProperty("titleImg", call.base() + Store.text(o, "titleImg"));
        o.add("slideBanners", new JsonArray());
        return o;
    }

    static Object lifeCoupons(Call call) throws Refusal {
        String first = call.require("firstCategoryId");
        String second = call.param("secondCategoryId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : list("lifeCoupons")) {
            if (first.equals(Store.text(c, "first")) && (second.isEmpty() || second.equals(Store.text(c, "second")))) {
                c.addProperty("couponUrl", call.base() + Store.text(c, "couponUrl"));
                found.add(c);
            }
        }
        return page(found, call.param("wp"), "list");
    }

    /** The signed-in user's bank-card records (an empty ledger for one who has none). */
    static JsonObject bankCard(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject cards = DATA.getAsJsonObject("bankCards");
        JsonObject card = cards.getAsJsonObject(Store.text(user.info, "userId"));
        if (card == null) {
            card = new JsonObject();
            card.addProperty("role", 2);
            card.add("settle", new JsonArray());
            card.add("withdraw", new JsonArray());
        }
        return card.deepCopy();
    }

    /** Totals: all settled fees, and the withdrawals paid out (status 3). */
    static Object cardOverview(Call call) throws Refusal {
        JsonObject card = bankCard(call);
        double total = 0;
        for (JsonElement e : card.getAsJsonArray("settle")) {
            total += money(e.getAsJsonObject(), "num");
        }
        double paid = 0;
        for (JsonElement e : card.getAsJsonArray("withdraw")) {
            if (e.getAsJsonObject().get("status").getAsInt() == 3) {
                paid += money(e.getAsJsonObject(), "num");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", String.format("%.2f", total));
        o.addProperty("withdraw", String.format("%.2f", paid));
        o.addProperty("notice", Store.text(card, "notice"));
        o.addProperty("role", card.get("role").getAsInt());
        if (card.has("account")) {
            o.add("account", card.get("account"));
        } else {
            o.addProperty("errorMsg", "请先绑定支付宝账户");
        }
        return o;
    }

    /** 679: the Taoke parameters for opening a catalogue item in the trade SDK, with the user's pid. */
    static Object baichuanItem(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject item = catalogueItem(call);
        if (user.active == null) {
            throw new Refusal(Server.FAILED, "请先激活");
        }
        JsonObject o = new JsonObject();
        o.addProperty("itemId", Store.text(item, "itemId"));
        o.addProperty("activityId", call.param("activityId"));
        o.addProperty("pid", Store.text(user.active, "pid"));
        o.addProperty("relationId", Store.text(user.info, "userId"));
        o.addProperty("dlRate", "0.10");
        o.addProperty("maxDlRate", "0.12");
        o.addProperty("vegasCode", "");
        o.addProperty("materialSourceUrl", call.base() + "/h5s/item/" + Store.text(item, "itemId"));
        return o;
    }
}
