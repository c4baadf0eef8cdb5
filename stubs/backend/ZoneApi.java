// Stand-in backend: the share zone, goods detail and sharing endpoints of com.lorridor, and the
// home and mine tab calls: new-user welfare (608), the banners of each page (613), the mine
// tab's menus (641) and an agent's income summary (556)
// (the home page's blocks, 677, and hot picks, 622, are AppModuleApi's). Banners and menus are
// seeded in zone.json; each entry may name its audience ("for": "agent" or "buyer"), and a caller
// sees only the entries meant for it. Zone posts and material are searched, filtered by type and
// paged by "wp"; a post's goods come from seed.json's catalogue and sharing one counts the share.
// Goods detail, similar and recommended goods, favourites (kept with the app module's favourites),
// buy links and share texts work on the catalogue, the sale lists' and the Vipshop list's items; invite QR codes
// carry the caller's own code.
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
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

class ZoneApi {

    static final JsonObject DATA = load();
    /** Per backend: how often each zone post has been shared (post id to count). */
    static final Map<Store, Map<String, Integer>> SHARES = new WeakHashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("api/1/app/guideInfo", ZoneApi::guideInfo);
        routes.put("api/1/app/getMiddleBanners", ZoneApi::middleBanners);
        routes.put("api/4/user/getMineConfig", ZoneApi::mineConfig);
        routes.put("api/3/distribute/overView", ZoneApi::agentOverview);
        routes.put("api/3/circle/optimizationtypes", ZoneApi::zoneTypes);
        routes.put("api/5/preferred/list", ZoneApi::postList);
        routes.put("api/5/circle/materialList", ZoneApi::materialList);
        routes.put("api/3/preferred/share", ZoneApi::sharePost);
        routes.put("api/3/circle/materialShare", ZoneApi::shareMaterial);
        routes.put("api/1/preferred/getComment", ZoneApi::postComment);
        routes.put("api/6/index/getDetail", ZoneApi::itemDetail);
        routes.put("api/1/item/abDetail", ZoneApi::itemDetail);
        routes.put("api/5/index/getRecommendItems", c -> sameCategory(c, c.require("itemId")));
        routes.put("api/5/item/similarItems", c -> sameCategory(c, c.require("itemId")));
        routes.put("api/1/preferred/detail", ZoneApi::youxuanItems);
        routes.put("api/1/favorites/setFavorite", ZoneApi::setFavorite);
        routes.put("api/6/index/detailLink", ZoneApi::buyLink);
        routes.put("api/6/index/getTkl", ZoneApi::tkl);
        routes.put("api/1/index/getShareInfoNew", ZoneApi::shareInfo);
        routes.put("api/2/user/getMiniAppQrcode", ZoneApi::miniQrcodes);
        routes.put("v1/sqb/activity/shareHomePage", ZoneApi::miniHomePage);
        routes.put("api/1/user/getMultiAppQrcode", ZoneApi::appQrcodes);
    }

    static JsonObject load() {
        try (Reader in = new InputStreamReader(
                ZoneApi.class.getResourceAsStream("/backend/zone.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/zone.json not on the class path", e);
        }
    }

    static boolean isAgent(Store.User user) {
        return user != null && user.info.has("isAgent") && user.info.get("isAgent").getAsInt() == 1;
    }

    /** The entries meant for the caller ("for": agent / buyer), with their images made absolute. */
    static JsonArray forCaller(Call call, JsonArray entries) {
        boolean agent = isAgent(call.userOrNull());
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String audience = Store.text(o, "for");
            if (("agent".equals(audience) && !agent) || ("buyer".equals(audience) && agent)) {
                continue;
            }
            o.remove("for");
            for (String key : new String[]{"image", "icon", "topImg", "wxHead"}) {
                if (Store.text(o, key).startsWith("/")) {
                    o.addProperty(key, call.base() + Store.text(o, key));
                }
            }
            if (o.has("list") && o.get("list").isJsonArray()) {
                o.add("list", forCaller(call, o.getAsJsonArray("list")));
            }
            if (o.has("material")) {
                o.add("material", forCaller(call, o.getAsJsonArray("material")));
            }
            out.add(o);
        }
        return out;
    }

    static JsonArray images(Call call, JsonObject o, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray(key)) {
            out.add(call.base() + e.getAsString());
        }
        return out;
    }

    /**
     * The items that the lists hand out, in the catalogue's shape: the catalogue's, the sale lists'
     * (cloudwin.json "sale", goodSource 1/2/3 for tb/pdd/jd as 我的收藏's tabs name them), then the
     * Vipshop list's (coupon.json "vip", goodSource 4 as the Vipshop detail names it).
     */
    static List<JsonObject> items(Call call) {
        List<JsonObject> all = new ArrayList<>(call.store.catalogue);
        for (JsonObject sale : CloudWinApi.list(CloudWinApi.DATA.getAsJsonObject("sale"), "items")) {
            JsonObject item = sale.deepCopy();
            item.addProperty("goodSource", String.valueOf(1 + Arrays.asList("tb", "pdd", "jd").indexOf(Store.text(sale, "platform"))));
            all.add(item);
        }
        for (JsonObject vip : CouponApi.list("vip")) {
            vip.addProperty("goodSource", "4");
            vip.addProperty("couponPrice", Store.text(vip, "amount"));
            vip.addProperty("coverImage", "/img/" + Store.text(vip, "itemId") + ".png");
            all.add(vip);
        }
        return all;
    }

    static JsonObject item(Call call, String itemId) throws Refusal {
        for (JsonObject item : items(call)) {
            if (itemId.equals(Store.text(item, "itemId"))) {
                return item;
            }
        }
        throw new Refusal(Server.FAILED, "商品已下架");
    }

    // ---- home and mine tabs ----

    /** 608: the new-user welfare, shown to a signed-in user who has just registered. */
    static Object guideInfo(Call call) throws Refusal {
        Store.User user = call.user();
        boolean isNew = CouponApi.num(Store.text(user.info, "isNew")) == 1;
        JsonObject guide = forCaller(call, wrap(DATA.get("guide"))).get(0).getAsJsonObject();
        guide.addProperty("isNewUser", isNew ? 1 : 0);
        guide.addProperty("isShow", isNew ? 1 : 0);
        return guide;
    }

    static JsonArray wrap(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** 613: the banners of each page (search, zone, item detail, mine, ...) for the caller. */
    static Object middleBanners(Call call) {
        JsonObject result = new JsonObject();
        for (String page : new String[]{"superGoods", "searchResult", "search", "itemDetail", "circle", "personal"}) {
            result.add(page, new JsonArray());
        }
        for (JsonElement e : forCaller(call, DATA.getAsJsonArray("banners"))) {
            JsonObject banner = e.getAsJsonObject();
            banner.addProperty("imageUrl", Store.text(banner, "image"));
            result.getAsJsonArray(Store.text(banner.getAsJsonObject(), "position")).add(banner);
        }
        return result;
    }

    /**
     * 641: the mine tab's menu blocks and tips for the signed-in caller. A link that ends in
     * "feeId=" opens the month of the caller's latest settled income.
     */
    static Object mineConfig(Call call) throws Refusal {
        Store.User user = call.user();
        String settled = "";
        int latest = Integer.MAX_VALUE;
        for (JsonObject record : FxApi.of("income", user)) {
            if (record.get("settled").getAsBoolean() && record.get("daysAgo").getAsInt() < latest) {
                latest = record.get("daysAgo").getAsInt();
                settled = FxApi.dateOf(record, "month").replace("-", "");
            }
        }
        JsonObject config = new JsonObject();
        for (Map.Entry<String, JsonElement> block : DATA.getAsJsonObject("mineConfig").entrySet()) {
            JsonArray items = forCaller(call, block.getValue().getAsJsonArray());
            for (JsonElement e : items) {
                if (Store.text(e.getAsJsonObject(), "link").endsWith("feeId=")) {
                    e.getAsJsonObject().addProperty("link", Store.text(e.getAsJsonObject(), "link") + settled);
                }
            }
            config.add(block.getKey(), items);
        }
        return config;
    }

    /** 556: an agent's estimated income today, this month and last month, and any unpaid bill. */
    static Object agentOverview(Call call) throws Refusal {
        Store.User user = FxApi.agent(call);
        JsonObject overview = (JsonObject) FxApi.overview(call);
        JsonObject total = overview.getAsJsonObject("total");
        JsonObject fee = new JsonObject();
        fee.addProperty("today", Store.text(total, "today"));
        fee.addProperty("month", Store.text(total, "month"));
        fee.addProperty("lastMonth", Store.text(total, "lastMonth"));
        JsonObject result = CouponApi.obj("feeInfo", fee);
        result.addProperty("income", Store.text(overview, "grandTotalFee"));
        int unpaid = 0;
        for (JsonObject bill : FxApi.of("bills", user)) {
            unpaid += bill.get("status").getAsInt() == FxApi.UNPAID ? 1 : 0;
        }
        result.addProperty("billNotPayment", unpaid > 0 ? 1 : 0);
        result.addProperty("notice", unpaid > 0 ? "您有" + unpaid + "笔平台服务费待支付" : "上月预估收入将于本月25日结算");
        return result;
    }

    // ---- share zone ----

    static List<JsonObject> seeded(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** 631: the zone's goods categories that have posts. */
    static Object zoneTypes(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject type : seeded("zoneTypes")) {
            for (JsonObject post : seeded("posts")) {
                if (Store.text(post, "typeId").equals(Store.text(type, "cid"))) {
                    list.add(type.deepCopy());
                    break;
                }
            }
        }
        return CouponApi.obj("list", list);
    }

    static int shares(Call call, JsonObject post) {
        Map<String, Integer> counts = SHARES.computeIfAbsent(call.store, s -> new HashMap<>());
        return post.get("shareCount").getAsInt() + counts.getOrDefault(Store.text(post, "id"), 0);
    }

    /** A zone post as the app's YouxuanBean, with its goods from the catalogue and links to their detail. */
    static JsonObject post(Call call, JsonObject post) throws Refusal {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(post, "id"));
        o.addProperty("nick", Store.text(post, "nick"));
        o.addProperty("icon", call.base() + Store.text(post, "icon"));
        o.addProperty("content", Store.text(post, "content"));
        o.addProperty("publishTime", Store.text(post, "publishTime"));
        String detail = post.has("itemId") ? "xsj://item_detail?itemId=" + Store.text(post, "itemId")
                + "&activityId=act" + Store.text(post, "itemId") : "";
        JsonArray images = new JsonArray();
        for (JsonElement url : images(call, post, "images")) {
            JsonObject image = new JsonObject();
            image.addProperty("smallImg", url.getAsString());
            image.addProperty("niceImg", url.getAsString());
            image.addProperty("itemId", Store.text(post, "itemId"));
            image.addProperty("link", detail);
            images.add(image);
        }
        o.add("images", images);
        if (post.has("itemId")) {
            JsonObject item = item(call, Store.text(post, "itemId"));
            o.addProperty("shareCount", String.valueOf(shares(call, post)));
            o.addProperty("goodsType", 1);
            o.addProperty("isValid", 1);
            o.addProperty("price", Store.text(item, "price"));
            JsonObject goods = new JsonObject();
            goods.addProperty("itemId", Store.text(item, "itemId"));
            goods.addProperty("activityId", "act" + Store.text(item, "itemId"));
            goods.addProperty("title", Store.text(item, "title"));
            goods.addProperty("image", call.base() + Store.text(item, "coverImage"));
            goods.addProperty("price", Store.text(item, "price"));
            goods.addProperty("goodSource", CouponApi.num(Store.text(item, "goodSource")));
            goods.addProperty("link", detail);
            o.add("goodsItem", goods);
            JsonArray comments = new JsonArray();
            if (!Store.text(post, "comment").isEmpty()) {
                JsonObject comment = new JsonObject();
                comment.addProperty("content", Store.text(post, "comment"));
                comment.addProperty("itemId", Store.text(item, "itemId"));
                comment.addProperty("isCommend", 1);
                comments.add(comment);
            }
            o.add("comments", comments);
        }
        return o;
    }

    static Object pagedPosts(Call call, List<JsonObject> found, String bannerPage) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject p : found) {
            list.add(post(call, p));
        }
        JsonObject page = CouponApi.page(list, call.param("wp"), "list");
        if (call.param("wp").isEmpty() && bannerPage != null) {
            page.add("bannerList", ((JsonObject) middleBanners(call)).get(bannerPage));
        }
        return page;
    }

    /** 586: the featured goods posts of category "typeId", or those matching "keywords". */
    static Object postList(Call call) throws Refusal {
        String keywords = call.param("keywords");
        String typeId = call.param("typeId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : seeded("posts")) {
            JsonObject item = item(call, Store.text(p, "itemId"));
            boolean match = keywords.isEmpty() ? typeId.isEmpty() || typeId.equals(Store.text(p, "typeId"))
                    : (Store.text(p, "content") + " " + Store.text(item, "title")).toLowerCase().contains(keywords.toLowerCase());
            if (match) {
                found.add(p);
            }
        }
        return pagedPosts(call, found, keywords.isEmpty() ? "circle" : null);
    }

    /** 584: the marketing material, all of it or what matches "keywords". */
    static Object materialList(Call call) throws Refusal {
        String keywords = call.param("keywords").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : seeded("materials")) {
            if (Store.text(m, "content").toLowerCase().contains(keywords)) {
                found.add(m);
            }
        }
        return pagedPosts(call, found, null);
    }

    static JsonObject seededById(String key, String id) throws Refusal {
        for (JsonObject o : seeded(key)) {
            if (id.equals(Store.text(o, "id"))) {
                return o;
            }
        }
        throw new Refusal(Server.FAILED, "内容已删除");
    }

    /**
     * 587: what sharing a post takes: its images and text with the goods' price; "type" 1 shares
     * (and is counted), 2 saves the images. A post with goods is shared with the more-ways
     * dialog (shareType 1), one without with the plain one (2).
     */
    static Object sharePost(Call call) throws Refusal {
        call.user();
        JsonObject post = seededById("posts", call.require("id"));
        JsonObject item = item(call, Store.text(post, "itemId"));
        JsonObject share = new JsonObject();
        share.add("shareImages", images(call, post, "images"));
        share.addProperty("shareContent", Store.text(post, "content") + "\n" + Store.text(item, "title")
                + " 券后¥" + Store.text(item, "price"));
        share.addProperty("shareType", 1);
        if ("1".equals(call.param("type"))) {
            SHARES.computeIfAbsent(call.store, s -> new HashMap<>()).merge(Store.text(post, "id"), 1, Integer::sum);
        }
        return share;
    }

    /** 583: a piece of material's images and text, shared with the plain dialog. */
    static Object shareMaterial(Call call) throws Refusal {
        call.user();
        JsonObject material = seededById("materials", call.require("id"));
        JsonObject share = new JsonObject();
        share.add("shareImages", images(call, material, "images"));
        share.addProperty("shareContent", Store.text(material, "content"));
        share.addProperty("shareType", 2);
        return share;
    }

    /** 597: the comment to paste under a shared post, with the goods' coupon and the caller's code. */
    static Object postComment(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject item = item(call, call.require("itemId"));
        String text = "";
        for (JsonObject p : seeded("posts")) {
            if (Store.text(p, "itemId").equals(Store.text(item, "itemId")) && (call.param("id").isEmpty() || call.param("id").equals(Store.text(p, "id")))) {
                text = Store.text(p, "comment");
            }
        }
        String code = user.active == null ? "" : " 邀请码" + Store.text(user.active, "code");
        JsonObject result = new JsonObject();
        result.addProperty("comment", (text + " 领" + Store.text(item, "couponPrice") + "元券 " + call.base()
                + "/t/" + Store.text(item, "itemId") + code).trim());
        return result;
    }

    // ---- goods detail ----

    static boolean favorite(Store.User user, String itemId) {
        for (JsonElement e : AppModuleApi.state(user).getAsJsonArray("favorites")) {
            if (itemId.equals(Store.text(e.getAsJsonObject(), "itemId"))) {
                return true;
            }
        }
        return false;
    }

    static String commission(JsonObject item, String rate) {
        return new BigDecimal(Store.text(item, "price")).multiply(new BigDecimal(rate))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A catalogue item in a coupon list, its price with the currency sign as the list shows it. */
    static JsonObject listed(JsonObject item) {
        JsonObject o = CouponApi.couponItem(item);
        o.addProperty("price", "¥" + Store.text(item, "price"));
        return o;
    }

    /**
     * 545 / 630: an item's detail with the commission the caller earns on it (agents 10%), what a
     * partner would earn (15%), and the tracking ("linkParams") that its buy link carries back.
     */
    static Object itemDetail(Call call) throws Refusal {
        JsonObject item = item(call, call.require("itemId"));
        Store.User user = call.userOrNull();
        JsonObject info = new JsonObject();
        info.addProperty("title", Store.text(item, "title"));
        info.addProperty("image", call.base() + Store.text(item, "coverImage"));
        info.add("auctionImages", wrap(info.get("image")));
        info.addProperty("price", "¥" + Store.text(item, "price"));
        info.addProperty("oPrice", Store.text(item, "originPrice"));
        info.addProperty("monthSales", Store.text(item, "monthSales"));
        info.addProperty("amount", Store.text(item, "couponPrice"));
        info.addProperty("recommend", Store.text(item, "desc"));
        info.addProperty("fee", commission(item, isAgent(user) ? "0.10" : "0"));
        info.addProperty("upFee", commission(item, "0.15"));
        JsonObject shop = new JsonObject();
        shop.addProperty("shopName", Store.text(item, "shopName"));
        info.add("shop", shop);
        JsonObject result = new JsonObject();
        result.addProperty("itemId", Store.text(item, "itemId"));
        result.add("itemInfo", info);
        result.add("shopInfo", shop.deepCopy());
        result.addProperty("favoriteStatus", user != null && favorite(user, Store.text(item, "itemId")));
        result.addProperty("linkParams", "positionId=" + call.param("positionId") + "&goodSource=" + Store.text(item, "goodSource"));
        return result;
    }

    /** 602 / 521: other items of the same category, paged. */
    static Object sameCategory(Call call, String itemId) throws Refusal {
        JsonObject item = item(call, itemId);
        JsonArray list = new JsonArray();
        for (JsonObject other : call.store.catalogue) {
            if (other != item && Store.text(other, "cid").equals(Store.text(item, "cid"))) {
                list.add(CouponApi.withCover(call, listed(other)));
            }
        }
        return CouponApi.page(list, call.param("wp"), "couponItems", "end");
    }

    /** 548: the items of a daily pick. */
    static Object youxuanItems(Call call) throws Refusal {
        JsonObject pick = DATA.getAsJsonObject("youxuan").getAsJsonObject(call.require("id"));
        if (pick == null) {
            throw new Refusal(Server.FAILED, "内容已删除");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : pick.getAsJsonArray("itemIds")) {
            list.add(CouponApi.withCover(call, listed(item(call, id.getAsString()))));
        }
        return CouponApi.page(list, call.param("wp"), "couponItems", "end");
    }

    /**
     * 636: adds the item to the caller's favourites, or takes it out; it is listed under its own
     * platform. The detail page names the item by its title ("title"; the id goes under a name the
     * code leaves blank) and by the platform it was opened with ("type", 1 from a row that names
     * none), so the item is found by its title on any platform.
     */
    static Object setFavorite(Call call) throws Refusal {
        Store.User user = call.user();
        String title = call.require("title");
        JsonObject item = null;
        for (JsonObject candidate : items(call)) {
            if (title.equals(Store.text(candidate, "title"))) {
                item = candidate;
            }
        }
        if (item == null) {
            throw new Refusal(Server.FAILED, "商品已下架");
        }
        JsonArray favs = AppModuleApi.state(user).getAsJsonArray("favorites");
        JsonElement existing = null;
        for (JsonElement e : favs) {
            if (Store.text(e.getAsJsonObject(), "itemId").equals(Store.text(item, "itemId"))) {
                existing = e;
            }
        }
        if (existing != null) {
            favs.remove(existing);
        } else {
            JsonObject fav = new JsonObject();
            fav.addProperty("id", "f" + Store.text(user.info, "userId") + "_" + Store.text(item, "itemId"));
            fav.addProperty("itemId", Store.text(item, "itemId"));
            favs.add(fav);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isCollect", true);
        result.addProperty("isResult", existing == null);
        return result;
    }

    static String couponLink(Call call, Store.User user, JsonObject item) {
        String pid = user != null && user.active != null ? Store.text(user.active, "pid") : "";
        return call.base() + "/coupon/" + Store.text(item, "itemId") + "?activityId=act" + Store.text(item, "itemId")
                + (pid.isEmpty() ? "" : "&pid=" + pid);
    }

    /** 663: the link that buys the item with its coupon (a Vipshop item in its app), under the caller's id. */
    static Object buyLink(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject item = item(call, call.require("itemId"));
        JsonObject result = new JsonObject();
        result.addProperty("url", "4".equals(Store.text(item, "goodSource"))
                ? "vipshop://showGoodsDetail?goodsId=" + Store.text(item, "itemId") : couponLink(call, user, item));
        result.addProperty("shortUrl", call.base() + "/t/" + Store.text(item, "itemId")
                + (call.param("linkParams").isEmpty() ? "" : "?" + call.param("linkParams")));
        result.addProperty("itemId", Store.text(item, "itemId"));
        return result;
    }

    /** 664: the Taobao password text of the item, for pasting. */
    static Object tkl(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject item = item(call, call.require("itemId"));
        JsonObject result = new JsonObject();
        result.addProperty("title", Store.text(item, "title"));
        result.addProperty("price", Store.text(item, "price"));
        result.addProperty("tkl", Store.text(item, "title") + " 券后¥" + Store.text(item, "price") + " "
                + couponLink(call, user, item));
        return result;
    }

    // ---- sharing ----

    /** 533: what sharing an item takes: its link with the caller's promotion id, text and image. */
    static Object shareInfo(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject item = item(call, call.require("itemId"));
        String link = couponLink(call, user, item);
        JsonObject share = new JsonObject();
        share.addProperty("id", Store.text(item, "itemId"));
        share.addProperty("shareTitle", Store.text(item, "title"));
        share.addProperty("shareDesc", Store.text(item, "desc"));
        share.addProperty("shareLink", link);
        share.add("shareImage", wrap(new com.google.gson.JsonPrimitive(call.base() + Store.text(item, "coverImage"))));
        share.addProperty("shareContent", Store.text(item, "title") + "\n原价¥" + Store.text(item, "originPrice")
                + " 券后¥" + Store.text(item, "price") + "\n" + link);
        share.addProperty("comment", "领" + Store.text(item, "couponPrice") + "元券下单");
        JsonObject result = CouponApi.obj("shareInfo", share);
        result.addProperty("url", link);
        return result;
    }

    static String inviteCode(Store.User user) throws Refusal {
        if (user.active == null) {
            throw new Refusal(Server.FAILED, "请先激活账号");
        }
        return Store.text(user.active, "code");
    }

    static String qrcode(Call call, String kind, String code, int n) throws Refusal {
        try {
            return call.base() + "/qrcode/" + kind + "?code=" + URLEncoder.encode(code, "UTF-8") + "&n=" + n;
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 555: the mini-program posters that invite friends with the caller's code. */
    static Object miniQrcodes(Call call) throws Refusal {
        String code = inviteCode(call.user());
        JsonArray urls = new JsonArray();
        for (int n = 1; n <= 3; n++) {
            JsonObject doc = new JsonObject();
            doc.addProperty("id", String.valueOf(n));
            doc.addProperty("img", qrcode(call, "mini", code, n));
            doc.addProperty("doc", "用我的邀请码" + code + "注册，一起省钱");
            urls.add(doc);
        }
        return CouponApi.obj("urls", urls);
    }

    /** 469: the mini-program card of the caller's shop home page, opened with the caller's code. */
    static Object miniHomePage(Call call) throws Refusal {
        String code = inviteCode(call.user());
        JsonObject card = new JsonObject();
        card.addProperty("url", qrcode(call, "mini", code, 0));
        card.addProperty("shareText", "用我的邀请码" + code + "进店，一起省钱");
        card.addProperty("miniProgramPath", URLEncoder.encode("pages/index?code=" + code, StandardCharsets.UTF_8));
        return card;
    }

    /** 540: the app download posters with the caller's invite code. */
    static Object appQrcodes(Call call) throws Refusal {
        String code = inviteCode(call.user());
        JsonArray urls = new JsonArray();
        for (int n = 1; n <= 3; n++) {
            urls.add(qrcode(call, "app", code, n));
        }
        JsonObject result = CouponApi.obj("urls", urls);
        result.addProperty("url", call.base() + "/download?code=" + code);
        return result;
    }
}
