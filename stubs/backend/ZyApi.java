// Stand-in backend: the self-run shop (v1/v2 sqb paths). Catalogue (categories, brands, goods with
// their skus, red packets, express companies, refund reasons) from zy_seed.json; each signed-in
// user's cart, addresses, spent red packets, orders and after-sales kept while the server runs.
// Orders are created unpaid; only the Ping++ stand-in could pay them, and it never does.
// Uploaded pictures are kept and served back; the seeded images are one placeholder (zy_placeholder.png).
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
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ZyApi {

    static final int PAGE = 10;
    static final int PAY_SECONDS = 1800;

    /** The time the stand-in handles a step (an order made, paid, sent, received; a refund and its history), as the app shows it. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** One user's shop state. */
    static class Account {
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cart = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> refunds = new ArrayList<>();
        /** Red packets this user has spent on an order. */
        final Set<Integer> used = new HashSet<>();
    }

    /** The shop of one Store: the seeded catalogue and the accounts. */
    static class Shop {
        final JsonObject seed;
        final Map<String, Account> accounts = new HashMap<>();
        /** Uploaded pictures by key. */
        final Map<String, byte[]> images = new HashMap<>();
        int nextId = 1;

        /** The seed, its pictures ("/img/...") made whole URLs on the host the shop was first called on. */
        Shop(JsonObject seed, String base) {
            this.seed = seed;
            for (String[] list : new String[][]{{"goods", "coverImage"}, {"activities", "logo"}, {"banners", "image"}}) {
                for (JsonElement e : seed.getAsJsonArray(list[0])) {
                    e.getAsJsonObject().addProperty(list[1], base + Store.text(e.getAsJsonObject(), list[1]));
                }
            }
        }

        List<JsonObject> list(String key) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
            return out;
        }

        Account account(Store.User user) {
            return accounts.computeIfAbsent(user.phone(), p -> new Account());
        }

        JsonObject goods(String goodsId) throws Refusal {
            for (JsonObject g : list("goods")) {
                if (Store.text(g, "goodsId").equals(goodsId)) {
                    return g;
                }
            }
            throw new Refusal(Server.FAILED, "商品不存在");
        }

        JsonObject activity(String activityId) throws Refusal {
            for (JsonObject a : list("activities")) {
                if (Store.text(a, "activityId").equals(activityId)) {
                    return a;
                }
            }
            throw new Refusal(Server.FAILED, "活动不存在");
        }

        /** The goods and sku of a sku id. */
        JsonObject[] sku(String skuId) throws Refusal {
            for (JsonObject g : list("goods")) {
                for (JsonElement e : g.getAsJsonArray("skus")) {
                    if (Store.text(e.getAsJsonObject(), "skuId").equals(skuId)) {
                        return new JsonObject[]{g, e.getAsJsonObject()};
                    }
                }
            }
            throw new Refusal(Server.FAILED, "规格不存在");
        }
    }

    private static final Map<Store, Shop> SHOPS = new WeakHashMap<>();

    static Shop shop(Call call) {
        return SHOPS.computeIfAbsent(call.store, s -> new Shop(seed(), call.base()));
    }

    static JsonObject seed() {
        try (Reader in = new InputStreamReader(
                ZyApi.class.getResourceAsStream("/backend/zy_seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/zy_seed.json not on the class path", e);
        }
    }

    /** The plain placeholder picture (one solid grey square) that Server.PICTURE serves for every handed-out picture. */
    static byte[] placeholder() {
        try (java.io.InputStream in = ZyApi.class.getResourceAsStream("/backend/zy_placeholder.png")) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException("backend/zy_placeholder.png not on the class path", e);
        }
    }

    static void register(Map<String, Handler> routes) {
        routes.put("v1/sqb/category/categories", ZyApi::tabs);
        routes.put("v1/sqb/category/lists", ZyApi::categories);
        routes.put("v1/sqb/banner/list", ZyApi::banners);
        routes.put("v2/sqb/index/topInfo", ZyApi::topInfo);
        routes.put("v2/sqb/activity/list", ZyApi::activityList);
        routes.put("v1/sqb/activity/detail", ZyApi::activityDetail);
        routes.put("v1/sqb/activity/namelist", ZyApi::activityNames);
        routes.put("v1/sqb/activity/nameList", ZyApi::activityNames);
        routes.put("v1/sqb/activity/search", ZyApi::activitySearch);
        routes.put("v1/sqb/flash-sale/list", ZyApi::flashSales);
        routes.put("v1/sqb/category/goodsList", ZyApi::ranking);
        routes.put("v1/sqb/goods/search", ZyApi::goodsSearch);
        routes.put("v1/sqb/goods/detail", ZyApi::goodsDetail);
        routes.put("v1/sqb/goods/skuList", ZyApi::skuList);
        routes.put("v1/sqb/goods/newCheckSku", ZyApi::checkSku);
        routes.put("v1/sqb/goods/barrage", call -> {
            JsonObject r = new JsonObject();
            r.add("userList", new JsonArray());
            return r;
        });
        routes.put("v1/sqb/cart/count", ZyApi::cartCount);
        routes.put("v1/sqb/cart/addGoods", ZyApi::cartAdd);
        routes.put("v1/sqb/cart/list", ZyApi::cartList);
        routes.put("v1/sqb/cart/updateGoods", ZyApi::cartUpdate);
        routes.put("v1/sqb/cart/deleteGoods", ZyApi::cartDelete);
        routes.put("v1/sqb/cart/flushInvalidGoods", ZyApi::cartFlush);
        routes.put("v1/sqb/cart/checkSku", ZyApi::cartCheck);
        routes.put("v1/sqb/cart/recommend", ZyApi::cartRecommend);
        routes.put("v1/sqb/cart/order", ZyApi::cartOrder);
        routes.put("v1/sqb/goods/newOrder", ZyApi::newOrder);
        routes.put("v1/sqb/pay/payByOrderNo", ZyApi::payByOrderNo);
        routes.put("v1/sqb/order/payResult", ZyApi::payResult);
        routes.put("v1/sqb/coupon/index", ZyApi::redList);
        routes.put("v1/sqb/area/list", call -> {
            JsonObject r = new JsonObject();
            r.add("list", shop(call).seed.getAsJsonArray("areas"));
            return r;
        });
        routes.put("v1/sqb/address/getDefaultAddress", ZyApi::defaultAddress);
        routes.put("v1/sqb/address/list", ZyApi::addressList);
        routes.put("v1/sqb/address/addAddress", ZyApi::addressAdd);
        routes.put("v1/sqb/address/updateAddress", ZyApi::addressUpdate);
        routes.put("v1/sqb/address/deleteAddress", ZyApi::addressDelete);
        routes.put("v1/sqb/address/setDefault", ZyApi::addressSetDefault);
        routes.put("v1/sqb/order/index", ZyApi::orderList);
        routes.put("v1/sqb/order/details", ZyApi::orderDetail);
        routes.put("v1/sqb/order/confirmReceipt", ZyApi::confirmReceipt);
        routes.put("v1/sqb/order/cancel", ZyApi::cancelOrder);
        routes.put("v1/sqb/order/expressInfo", ZyApi::orderExpress);
        routes.put("v1/sqb/order/comment", ZyApi::comment);
        routes.put("v1/sqb/aftersales/check", ZyApi::refundCheck);
        routes.put("v1/sqb/aftersales/refundReason", ZyApi::refundReasons);
        routes.put("v1/sqb/aftersales/apply", ZyApi::refundApply);
        routes.put("v1/sqb/order/refund", ZyApi::refundApply);
        routes.put("v1/sqb/aftersales/update", ZyApi::refundUpdate);
        routes.put("v1/sqb/aftersales/list", ZyApi::refundList);
        routes.put("v1/sqb/aftersales/detail", ZyApi::refundDetail);
        routes.put("v1/sqb/aftersales/cancel", ZyApi::refundCancel);
        routes.put("v1/sqb/aftersales/history", ZyApi::refundHistory);
        routes.put("v1/sqb/aftersales/expresscompany", ZyApi::expressCompanies);
        routes.put("v1/sqb/aftersales/submitExpress", ZyApi::refundExpress);
        routes.put("v1/sqb/aftersales/expressInfo", ZyApi::refundExpressInfo);
        routes.put("v1/sqb/index/config", call -> {
            JsonObject r = new JsonObject();
            r.add("customerServiceOnlineTime", shop(call).seed.get("customerServiceOnlineTime"));
            return r;
        });
        routes.put("service/image/upload", ZyApi::upload);
        routes.put("service/image/show", ZyApi::image);
        routes.put("v1/sqb/activity/shareList", ZyApi::shareList);
        routes.put("v1/sqb/activity/share", ZyApi::share);
    }

    // ---------- catalogue ----------

    static int stock(JsonObject goods) {
        int n = 0;
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            n += e.getAsJsonObject().get("stock").getAsInt();
        }
        return n;
    }

    /** A goods as the lists show it (ItemBean and its cousins). */
    static JsonObject item(Shop shop, JsonObject g) throws Refusal {
        JsonObject a = shop.activity(Store.text(g, "activityId"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goodsId", "activityId", "title", "coverImage", "price", "originPrice", "fee"}) {
            o.addProperty(k, Store.text(g, k));
        }
        o.addProperty("activityName", Store.text(a, "title"));
        o.addProperty("image", Store.text(g, "coverImage"));
        o.addProperty("saleNum", Store.text(g, "saleNum"));
        o.addProperty("saleText", "已售" + Store.text(g, "saleNum") + "件");
        o.addProperty("saleStatus", stock(g) > 0 ? 0 : 1);
        o.addProperty("discount", discount(g).toPlainString());
        o.add("labels", new JsonArray());
        return o;
    }

    /** The price as tenths of the original price ("5.7" for 39.00 of 69.00), as the rows print "5.7折". */
    static BigDecimal discount(JsonObject g) {
        return new BigDecimal(Store.text(g, "price")).multiply(BigDecimal.TEN)
                .divide(new BigDecimal(Store.text(g, "originPrice")), 1, RoundingMode.HALF_UP);
    }

    static List<JsonObject> items(Shop shop, List<JsonObject> goods) throws Refusal {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            out.add(item(shop, g));
        }
        return out;
    }

    static List<JsonObject> goodsOf(Shop shop, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : shop.list("goods")) {
            if (value.isEmpty() || Store.text(g, field).equals(value)) {
                out.add(g);
            }
        }
        return out;
    }

    /** Orders goods by the app's field ("sortBy": "computeSales", "price", "startTime") and direction ("sort": "asc"/"desc"). */
    static void sort(List<JsonObject> goods, String sortBy, String sort) {
        Comparator<JsonObject> c;
        if ("price".equals(sortBy)) {
            c = Comparator.comparing(g -> new BigDecimal(Store.text(g, "price")));
        } else if ("computeSales".equals(sortBy)) {
            c = Comparator.comparingInt(g -> g.get("saleNum").getAsInt());
        } else if ("startTime".equals(sortBy)) {
            c = Comparator.comparingInt(g -> -g.get("age").getAsInt());
        } else {
            return;
        }
        goods.sort("desc".equals(sort) ? c.reversed() : c);
    }

    static JsonObject brand(Shop shop, JsonObject a) throws Refusal {
        String id = Store.text(a, "activityId");
        JsonObject o = new JsonObject();
        o.addProperty("activityId", a.get("activityId").getAsInt());
        o.addProperty("shopId", id);
        o.addProperty("id", id);
        o.addProperty("title", Store.text(a, "title"));
        o.addProperty("name", Store.text(a, "title"));
        o.addProperty("logo", Store.text(a, "logo"));
        o.addProperty("coverImage", Store.text(a, "logo"));
        o.add("tags", a.get("tags"));
        o.add("tagggggs", a.get("tags"));
        o.addProperty("countdown", a.get("endSeconds").getAsLong());
        List<JsonObject> goods = goodsOf(shop, "activityId", id);
        o.addProperty("goodsCount", goods.size());
        JsonArray images = new JsonArray();
        for (JsonObject g : goods) {
            images.add(Store.text(g, "coverImage"));
        }
        o.add("imageList", images);
        return o;
    }

    /** A page after the "wp" cursor, with isEnd as the boolean the app's beans read. */
    static JsonObject page(Call call, List<JsonObject> items) {
        JsonObject r = call.store.page(items, call.param("wp"), PAGE, "list");
        r.addProperty("isEnd", r.get("isEnd").getAsInt() == 1);
        return r;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** Category lists: "cid"/"title" for the home tabs and ranking, "id"/"count" for the filter. */
    static Object categories(Call call) throws Refusal {
        Shop shop = shop(call);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : shop.list("categories")) {
            JsonObject o = c.deepCopy();
            o.addProperty("id", Store.text(c, "cid"));
            int n = 0;
            for (JsonObject a : shop.list("activities")) {
                if (Store.text(a, "cid").equals(Store.text(c, "cid"))) {
                    n++;
                }
            }
            o.addProperty("count", String.valueOf(n));
            out.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("list", arr(out));
        r.addProperty("wp", "");
        r.addProperty("isEnd", true);
        return r;
    }

    /** The self-run tab's pages: the index page (cid 0, ZyIndexItemFragment.INDEX_CID: banners, flash sale, every brand) and the categories. */
    static Object tabs(Call call) throws Refusal {
        JsonObject r = (JsonObject) categories(call);
        JsonObject index = new JsonObject();
        index.addProperty("cid", 0);
        index.addProperty("id", "0");
        index.addProperty("title", "精选");
        JsonArray list = new JsonArray();
        list.add(index);
        list.addAll(r.getAsJsonArray("list"));
        r.add("list", list);
        return r;
    }

    static Object banners(Call call) {
        String cid = call.param("categoryId");
        JsonArray list = new JsonArray();
        for (JsonObject b : shop(call).list("banners")) {
            if (cid.isEmpty() || Store.text(b, "cid").equals(cid)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(b, "id"));
                o.addProperty("image", Store.text(b, "image"));
                o.addProperty("link", Store.text(b, "link"));
                list.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add("banner", list);
        r.addProperty("tagUrl", "");
        return r;
    }

    /** Flash-sale goods and the best sellers of each category, for the home header. */
    static Object topInfo(Call call) throws Refusal {
        Shop shop = shop(call);
        JsonObject timeSale = new JsonObject();
        timeSale.add("list", arr(items(shop, goodsOf(shop, "flashSale", "1"))));
        timeSale.addProperty("countdown", 3600);
        JsonArray cats = new JsonArray();
        for (JsonObject c : shop.list("categories")) {
            List<JsonObject> goods = goodsOf(shop, "cid", Store.text(c, "cid"));
            sort(goods, "computeSales", "desc");
            JsonObject cat = new JsonObject();
            cat.addProperty("cid", c.get("cid").getAsInt());
            cat.addProperty("catName", Store.text(c, "title"));
            cat.add("list", arr(items(shop, goods)));
            cats.add(cat);
        }
        JsonObject topSale = new JsonObject();
        topSale.add("topSaleList", cats);
        JsonObject r = new JsonObject();
        r.add("timeSale", timeSale);
        r.add("topSale", topSale);
        List<JsonObject> brands = new ArrayList<>();
        for (JsonObject a : shop.list("activities")) {
            brands.add(brand(shop, a));
        }
        r.add("activityList", arr(brands));
        return r;
    }

    /** The brands of a category (all when none), a page at a time, each with its goods. */
    static Object activityList(Call call) throws Refusal {
        Shop shop = shop(call);
        String cid = call.param("categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : shop.list("activities")) {
            if (cid.isEmpty() || "0".equals(cid) || Store.text(a, "cid").equals(cid)) {
                JsonObject o = brand(shop, a);
                // IndexItemBean: a list of covers; the row's strip shows "itemList" when no "imageList" comes
                JsonArray cover = new JsonArray();
                cover.add(Store.text(a, "logo"));
                o.add("coverImage", cover);
                o.remove("imageList");
                o.add("itemList", arr(items(shop, goodsOf(shop, "activityId", Store.text(a, "activityId")))));
                out.add(o);
            }
        }
        return page(call, out);
    }

    /** One brand hall: the brand, its red packets and its goods sorted as asked, paged. */
    static Object activityDetail(Call call) throws Refusal {
        Shop shop = shop(call);
        JsonObject a = shop.activity(call.require("activityId"));
        List<JsonObject> goods = goodsOf(shop, "activityId", Store.text(a, "activityId"));
        sort(goods, call.param("sortBy"), call.param("sort"));
        JsonObject r = page(call, items(shop, goods));
        for (Map.Entry<String, JsonElement> e : brand(shop, a).entrySet()) {
            r.add(e.getKey(), e.getValue());
        }
        JsonArray cover = new JsonArray();
        cover.add(Store.text(a, "logo"));
        r.add("coverImage", cover);
        JsonArray reds = new JsonArray();
        for (JsonObject c : shop.list("coupons")) {
            if (Store.text(c, "activityId").equals(Store.text(a, "activityId"))) {
                reds.add(red(c));
            }
        }
        r.add("redList", reds);
        return r;
    }

    static JsonObject red(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("activityId", Store.text(c, "activityId"));
        o.addProperty("amount", Store.text(c, "amount"));
        o.addProperty("limit", Store.text(c, "description"));
        o.addProperty("type", "品牌红包");
        o.addProperty("validDate", "7天内有效");
        return o;
    }

    /** Brands of an activity category ("cid"; none or the index page's 0: all), paged. */
    static Object activityNames(Call call) throws Refusal {
        Shop shop = shop(call);
        String cid = call.param("cid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : shop.list("activities")) {
            if (cid.isEmpty() || "0".equals(cid) || Store.text(a, "cid").equals(cid)) {
                out.add(brand(shop, a));
            }
        }
        return page(call, out);
    }

    /** Brands whose title holds the keyword. */
    static Object activitySearch(Call call) throws Refusal {
        Shop shop = shop(call);
        String key = call.param("keyword").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : shop.list("activities")) {
            if (Store.text(a, "title").toLowerCase().contains(key)) {
                out.add(brand(shop, a));
            }
        }
        return page(call, out);
    }

    /** The flash-sale goods of the running (type 1) or the next (type 2) sale, with their sold share. */
    static Object flashSales(Call call) throws Refusal {
        Shop shop = shop(call);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goodsOf(shop, "flashSale", "2".equals(call.param("type")) ? "2" : "1")) {
            JsonObject o = item(shop, g);
            o.addProperty("id", Store.text(g, "goodsId"));
            o.addProperty("flashSalePrice", Store.text(g, "price"));
            int stock = stock(g);
            int sold = g.get("saleNum").getAsInt();
            o.addProperty("soldQuantity", String.valueOf(sold));
            o.addProperty("flashSalePercentage", sold * 100.0 / (sold + stock));
            o.addProperty("isSoldOut", stock > 0 ? 0 : 1);
            o.addProperty("commission", Store.text(g, "fee"));
            out.add(o);
        }
        JsonObject r = page(call, out);
        JsonObject current = new JsonObject();
        current.addProperty("title", "正在疯抢");
        current.addProperty("remainingTime", 3600);
        r.add("current", current);
        JsonObject next = new JsonObject();
        next.addProperty("title", "即将开抢");
        next.addProperty("remainingTime", 3600);
        r.add("next", next);
        return r;
    }

    /** Sales ranking of one category: best sellers first. */
    static Object ranking(Call call) throws Refusal {
        Shop shop = shop(call);
        List<JsonObject> goods = goodsOf(shop, "cid", call.param("categoryId"));
        sort(goods, "computeSales", "desc");
        return page(call, items(shop, goods));
    }

    /** Goods whose title holds the keyword, in one brand if given, sorted; with matching brands. */
    static Object goodsSearch(Call call) throws Refusal {
        Shop shop = shop(call);
        String key = call.param("keyword").toLowerCase();
        String activityId = call.param("activityId");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : shop.list("goods")) {
            if (Store.text(g, "title").toLowerCase().contains(key)
                    && (activityId.isEmpty() || Store.text(g, "activityId").equals(activityId))) {
                goods.add(g);
            }
        }
        sort(goods, call.param("sortBy"), call.param("sort"));
        JsonObject r = page(call, items(shop, goods));
        if (call.param("wp").isEmpty() || "0".equals(call.param("wp"))) {
            List<JsonObject> brands = new ArrayList<>();
            for (JsonObject a : shop.list("activities")) {
                if (Store.text(a, "title").toLowerCase().contains(key)) {
                    brands.add(brand(shop, a));
                }
            }
            r.add("activities", arr(brands));
        }
        return r;
    }

    static Object goodsDetail(Call call) throws Refusal {
        Shop shop = shop(call);
        JsonObject g = shop.goods(call.require("goodsId"));
        JsonObject a = shop.activity(Store.text(g, "activityId"));
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", Store.text(g, "goodsId"));
        o.addProperty("activityId", a.get("activityId").getAsInt());
        o.addProperty("goodsTitle", Store.text(g, "title"));
        o.addProperty("title", Store.text(a, "title"));
        o.addProperty("logo", Store.text(a, "logo"));
        o.addProperty("price", Store.text(g, "price"));
        o.addProperty("sellPrice", Store.text(g, "originPrice"));
        o.addProperty("commission", Store.text(g, "fee"));
        o.addProperty("totalStock", String.valueOf(stock(g)));
        o.addProperty("isSellOut", stock(g) > 0 ? 0 : 1);
        o.addProperty("monthSale", g.get("saleNum").getAsInt());
        // the brand's summary ("X折起 | 最低Y元 | 全场Z款"): its deepest discount, lowest price and goods count
        List<JsonObject> brandGoods = goodsOf(shop, "activityId", Store.text(a, "activityId"));
        BigDecimal discount = null;
        BigDecimal minPrice = null;
        for (JsonObject b : brandGoods) {
            BigDecimal price = new BigDecimal(Store.text(b, "price"));
            discount = discount == null || discount(b).compareTo(discount) < 0 ? discount(b) : discount;
            minPrice = minPrice == null || price.compareTo(minPrice) < 0 ? price : minPrice;
        }
        o.addProperty("discount", discount.toPlainString());
        o.addProperty("miniPrice", minPrice.toPlainString());
        o.addProperty("goodsCount", brandGoods.size());
        JsonArray images = new JsonArray();
        images.add(Store.text(g, "coverImage"));
        o.add("coverImage", images);
        o.add("detailImages", images);
        o.add("skuInfo", new JsonArray());
        return o;
    }

    /** The SkuBean: attribute groups, each combination keyed by its joined title. */
    static Object skuList(Call call) throws Refusal {
        JsonObject g = shop(call).goods(call.require("goodsId"));
        JsonObject total = new JsonObject();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("count", s.get("stock").getAsInt());
            m.addProperty("img", Store.text(g, "coverImage"));
            m.addProperty("price", Store.text(s, "price"));
            m.addProperty("supplySkuId", Store.text(s, "skuId"));
            m.addProperty("skuId", Store.text(s, "skuId"));
            total.add(Store.text(s, "spec"), m);
        }
        JsonObject r = new JsonObject();
        r.addProperty("basePrice", Store.text(g, "price"));
        r.addProperty("headImage", Store.text(g, "coverImage"));
        r.add("info", g.get("info"));
        r.addProperty("maxBuyCount", Store.text(g, "maxBuyCount"));
        r.addProperty("separator", Store.text(g, "separator"));
        r.addProperty("supplyGoodsId", Store.text(g, "goodsId"));
        r.add("total", total);
        return r;
    }

    /** Checks a buy of count of a sku: stock and the buy limit. Status 1 lets the buy go on. */
    static Object checkSku(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        JsonObject[] gs = shop.sku(call.require("skuId"));
        int count = count(call.require("count"));
        JsonObject r = new JsonObject();
        int stock = gs[1].get("stock").getAsInt();
        int max = Integer.parseInt(Store.text(gs[0], "maxBuyCount"));
        if (count > stock) {
            r.addProperty("status", 0);
            r.addProperty("msg", "库存不足");
            r.add("skuList", (JsonElement) skuListOf(call, gs[0]));
            return r;
        }
        if (count > max) {
            r.addProperty("status", 0);
            r.addProperty("msg", "每人限购" + max + "件");
            r.add("skuList", (JsonElement) skuListOf(call, gs[0]));
            return r;
        }
        BigDecimal amount = new BigDecimal(Store.text(gs[1], "price")).multiply(BigDecimal.valueOf(count));
        r.addProperty("status", 1);
        r.addProperty("amount", amount.toPlainString());
        r.addProperty("tips", "");
        r.add("promotion", new JsonArray());
        r.add("redInfo", redInfo(shop, acc, java.util.Collections.singletonMap(Store.text(gs[0], "activityId"), amount), amount));
        return r;
    }

    static Object skuListOf(Call call, JsonObject g) throws Refusal {
        Map<String, String> p = new HashMap<>(call.params);
        p.put("goodsId", Store.text(g, "goodsId"));
        return skuList(new Call(call.method, call.path, call.host, p, call.store));
    }

    static int count(String s) throws Refusal {
        try {
            int n = Integer.parseInt(s);
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Refusal(Server.FAILED, "数量不正确");
    }

    /** The red packets of the brands bought (amount by activityId) that the user hasn't spent, each usable when its brand's goods reach its limit; the usable ones first. */
    static JsonObject redInfo(Shop shop, Account acc, Map<String, BigDecimal> brands, BigDecimal amount) {
        JsonArray list = new JsonArray();
        JsonArray unusable = new JsonArray();
        int usable = 0;
        for (JsonObject c : shop.list("coupons")) {
            if (!acc.used.contains(c.get("id").getAsInt()) && brands.containsKey(Store.text(c, "activityId"))) {
                boolean ok = brands.get(Store.text(c, "activityId")).compareTo(new BigDecimal(Store.text(c, "limit"))) >= 0;
                JsonObject o = redItem(c, ok ? 1 : 0);
                o.addProperty("amountAfter", amount.subtract(ok ? new BigDecimal(Store.text(c, "amount")) : BigDecimal.ZERO).toPlainString());
                (ok ? list : unusable).add(o);
                usable += ok ? 1 : 0;
            }
        }
        list.addAll(unusable);
        JsonObject r = new JsonObject();
        r.addProperty("usable", usable > 0 ? 1 : 0);
        r.addProperty("name", "红包");
        r.addProperty("desc", usable > 0 ? usable + "个可用" : "");
        r.add("list", list);
        return r;
    }

    static JsonObject redItem(JsonObject c, int usable) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"activityId", "name", "amount", "description", "descExtend"}) {
            o.addProperty(k, Store.text(c, k));
        }
        o.addProperty("id", c.get("id").getAsInt());
        o.addProperty("type", c.get("type").getAsInt());
        o.addProperty("usable", usable);
        o.addProperty("timeDurationText", "领取后7天内有效");
        return o;
    }

    // ---------- red packets ----------

    /** The brand red packets (of one brand when asked) with the user's state: 0 to use, 1 used; isValid 1 lists only those still to use. */
    static Object redList(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        String activityId = call.param("activityId");
        boolean mine = "1".equals(call.param("isValid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : shop.list("coupons")) {
            boolean used = acc.used.contains(c.get("id").getAsInt());
            if ((activityId.isEmpty() || Store.text(c, "activityId").equals(activityId)) && (!mine || !used)) {
                JsonObject o = redItem(c, used ? 0 : 1);
                o.addProperty("status", used ? 1 : 0);
                out.add(o);
            }
        }
        return page(call, out);
    }

    // ---------- cart ----------

    static int cartCount(Account acc) {
        int n = 0;
        for (JsonObject c : acc.cart) {
            n += c.get("count").getAsInt();
        }
        return n;
    }

    static JsonObject countResult(Account acc) {
        JsonObject r = new JsonObject();
        r.addProperty("count", cartCount(acc));
        return r;
    }

    static Object cartCount(Call call) throws Refusal {
        return countResult(shop(call).account(call.user()));
    }

    /** Adds count of a sku; the same sku again adds to its line. Stock and the limit are checked. */
    static Object cartAdd(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        JsonObject[] gs = shop.sku(call.require("skuId"));
        int count = count(call.require("count"));
        JsonObject line = null;
        for (JsonObject c : acc.cart) {
            if (Store.text(c, "skuId").equals(Store.text(gs[1], "skuId"))) {
                line = c;
            }
        }
        int total = count + (line == null ? 0 : line.get("count").getAsInt());
        if (total > gs[1].get("stock").getAsInt()) {
            throw new Refusal(Server.FAILED, "库存不足");
        }
        if (total > Integer.parseInt(Store.text(gs[0], "maxBuyCount"))) {
            throw new Refusal(Server.FAILED, "超过限购数量");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cartId", shop.nextId++);
            line.addProperty("skuId", Store.text(gs[1], "skuId"));
            acc.cart.add(line);
        }
        line.addProperty("count", total);
        return countResult(acc);
    }

    /** A cart line as the cart shows it; status 1 is buyable, 0 out of stock. */
    static JsonObject cartLine(Shop shop, JsonObject line) throws Refusal {
        JsonObject[] gs = shop.sku(Store.text(line, "skuId"));
        JsonObject o = new JsonObject();
        o.addProperty("cartId", line.get("cartId").getAsInt());
        o.addProperty("count", line.get("count").getAsInt());
        o.addProperty("title", Store.text(gs[0], "title"));
        o.addProperty("image", Store.text(gs[0], "coverImage"));
        o.addProperty("sku", Store.text(gs[1], "spec"));
        o.addProperty("amount", Store.text(gs[1], "price"));
        int stock = gs[1].get("stock").getAsInt();
        o.addProperty("maxCount", Math.min(stock, Integer.parseInt(Store.text(gs[0], "maxBuyCount"))));
        o.addProperty("status", stock >= line.get("count").getAsInt() ? 1 : 0);
        return o;
    }

    /** The cart grouped by brand. */
    static Object cartList(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject line : acc.cart) {
            JsonObject g = shop.sku(Store.text(line, "skuId"))[0];
            String aid = Store.text(g, "activityId");
            JsonObject group = groups.get(aid);
            if (group == null) {
                JsonObject a = shop.activity(aid);
                group = new JsonObject();
                group.addProperty("id", a.get("activityId").getAsInt());
                group.addProperty("title", Store.text(a, "title"));
                group.add("goods", new JsonArray());
                groups.put(aid, group);
            }
            group.getAsJsonArray("goods").add(cartLine(shop, line));
        }
        JsonObject r = page(call, new ArrayList<>(groups.values()));
        return r;
    }

    static JsonObject line(Account acc, String cartId) throws Refusal {
        for (JsonObject c : acc.cart) {
            if (Store.text(c, "cartId").equals(cartId)) {
                return c;
            }
        }
        throw new Refusal(Server.FAILED, "购物车里没有这件商品");
    }

    static Object cartUpdate(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        JsonObject line = line(acc, call.require("cartId"));
        int count = count(call.require("count"));
        JsonObject[] gs = shop.sku(Store.text(line, "skuId"));
        if (count > gs[1].get("stock").getAsInt() || count > Integer.parseInt(Store.text(gs[0], "maxBuyCount"))) {
            throw new Refusal(Server.FAILED, "超过可购买数量");
        }
        line.addProperty("count", count);
        return countResult(acc);
    }

    /** Ids sent as "1,2", as a JSON array ["1","2"] or as objects [{"cartId":1,...}]. */
    static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        if (raw.trim().startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(raw).getAsJsonArray()) {
                out.add(e.isJsonObject() ? Store.text(e.getAsJsonObject(), "cartId") : e.getAsString());
            }
            return out;
        }
        for (String id : raw.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    static Object cartDelete(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        List<String> ids = ids(call.require("cartIds"));
        acc.cart.removeIf(c -> ids.contains(Store.text(c, "cartId")));
        return countResult(acc);
    }

    static Object cartFlush(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        List<JsonObject> keep = new ArrayList<>();
        for (JsonObject c : acc.cart) {
            if (cartLine(shop, c).get("status").getAsInt() == 1) {
                keep.add(c);
            }
        }
        acc.cart.retainAll(keep);
        return countResult(acc);
    }

    /**
     * Checks the chosen lines before checkout: status 3 when all can be bought (with the amount and
     * the usable red packets), otherwise 1 with the lines that can't, unless skipInvalid is 1.
     */
    static Object cartCheck(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        List<String> ids = ids(call.require("cartIds"));
        boolean skip = "1".equals(call.param("skipInvalid"));
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        Map<String, BigDecimal> brands = new HashMap<>();
        for (String id : ids) {
            JsonObject line = line(acc, id);
            JsonObject shown = cartLine(shop, line);
            JsonObject g = shop.sku(Store.text(line, "skuId"))[0];
            if (shown.get("status").getAsInt() != 1) {
                JsonObject bad = new JsonObject();
                bad.addProperty("title", Store.text(g, "title"));
                bad.addProperty("coverImage", Store.text(g, "coverImage"));
                bad.addProperty("spec", Store.text(shown, "sku"));
                bad.addProperty("price", Store.text(shown, "amount"));
                invalid.add(bad);
                continue;
            }
            String activityId = Store.text(g, "activityId");
            BigDecimal lineAmount = new BigDecimal(Store.text(shown, "amount")).multiply(BigDecimal.valueOf(shown.get("count").getAsInt()));
            amount = amount.add(lineAmount);
            brands.merge(activityId, lineAmount, BigDecimal::add);
            JsonObject group = groups.computeIfAbsent(activityId, k -> {
                JsonObject o = new JsonObject();
                o.add("list", new JsonArray());
                return o;
            });
            group.addProperty("title", Store.text(shop.activity(activityId), "title"));
            shown.addProperty("cartId", line.get("cartId").getAsInt());
            group.getAsJsonArray("list").add(shown);
        }
        JsonObject r = new JsonObject();
        if (invalid.size() > 0 && !skip) {
            r.addProperty("status", 1);
            r.addProperty("msg", "部分商品无法购买");
            r.addProperty("subMsg", "库存不足或已下架");
            r.add("list", invalid);
            return r;
        }
        r.addProperty("status", 3);
        r.addProperty("amount", amount.toPlainString());
        r.addProperty("tips", "");
        r.add("list", arr(new ArrayList<>(groups.values())));
        r.add("redInfo", redInfo(shop, acc, brands, amount));
        return r;
    }

    /** For the chosen lines of one brand: how much more to buy before its next red packet can be used. */
    static Object cartRecommend(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        BigDecimal amount = BigDecimal.ZERO;
        String activityId = "";
        for (String id : ids(call.param("cartIds"))) {
            JsonObject shown = cartLine(shop, line(acc, id));
            activityId = Store.text(shop.sku(Store.text(line(acc, id), "skuId"))[0], "activityId");
            amount = amount.add(new BigDecimal(Store.text(shown, "amount")).multiply(BigDecimal.valueOf(shown.get("count").getAsInt())));
        }
        JsonObject r = new JsonObject();
        for (JsonObject c : shop.list("coupons")) {
            BigDecimal more = new BigDecimal(Store.text(c, "limit")).subtract(amount);
            if (Store.text(c, "activityId").equals(activityId) && !acc.used.contains(c.get("id").getAsInt()) && more.signum() > 0) {
                r.addProperty("recommend", "再买¥" + more.setScale(2) + "可用" + Store.text(c, "name"));
                r.addProperty("link", "xsj://sqb_shop?activityId=" + activityId);
            }
        }
        return r;
    }

    // ---------- orders ----------

    static JsonObject address(String json) throws Refusal {
        try {
            JsonObject a = new JsonParser().parse(json).getAsJsonObject();
            if (Store.text(a, "name").isEmpty() || Store.text(a, "phone").isEmpty() || Store.text(a, "address").isEmpty()) {
                throw new Refusal(Server.FAILED, "请填写收货地址");
            }
            return a;
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new Refusal(Server.FAILED, "请填写收货地址");
        }
    }

    /** Creates an unpaid order of the given (sku, count) lines, taking stock and the red packet. */
    static JsonObject createOrder(Call call, Shop shop, Account acc, List<String[]> lines) throws Refusal {
        JsonObject addr = address(call.param("address"));
        String payType = call.param("payType");
        if (!"wx".equals(payType) && !"alipay".equals(payType)) {
            throw new Refusal(Server.FAILED, "请选择支付方式");
        }
        JsonArray goods = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        Map<String, BigDecimal> brands = new HashMap<>();
        int quantity = 0;
        Map<String, Integer> perGoods = new HashMap<>();
        for (String[] l : lines) {
            JsonObject[] gs = shop.sku(l[0]);
            int count = count(l[1]);
            if (count > gs[1].get("stock").getAsInt()) {
                throw new Refusal(Server.FAILED, Store.text(gs[0], "title") + " 库存不足");
            }
            int max = Integer.parseInt(Store.text(gs[0], "maxBuyCount"));
            if (perGoods.merge(Store.text(gs[0], "goodsId"), count, Integer::sum) > max) {
                throw new Refusal(Server.FAILED, "每人限购" + max + "件");
            }
        }
        for (String[] l : lines) {
            JsonObject[] gs = shop.sku(l[0]);
            int count = Integer.parseInt(l[1]);
            gs[1].addProperty("stock", gs[1].get("stock").getAsInt() - count);
            JsonObject g = new JsonObject();
            g.addProperty("activityId", Store.text(gs[0], "activityId"));
            g.addProperty("goodsId", Store.text(gs[0], "goodsId"));
            g.addProperty("title", Store.text(gs[0], "title"));
            g.addProperty("img", Store.text(gs[0], "coverImage"));
            g.addProperty("sku", Store.text(gs[1], "spec"));
            g.addProperty("skuId", Store.text(gs[1], "skuId"));
            g.addProperty("price", Store.text(gs[1], "price"));
            g.addProperty("quantity", count);
            goods.add(g);
            quantity += count;
            BigDecimal lineAmount = new BigDecimal(Store.text(gs[1], "price")).multiply(BigDecimal.valueOf(count));
            amount = amount.add(lineAmount);
            brands.merge(Store.text(gs[0], "activityId"), lineAmount, BigDecimal::add);
        }
        BigDecimal reduce = BigDecimal.ZERO;
        String couponId = call.param("couponId");
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            for (JsonObject c : shop.list("coupons")) {
                if (Store.text(c, "id").equals(couponId) && !acc.used.contains(c.get("id").getAsInt())
                        && brands.containsKey(Store.text(c, "activityId"))
                        && brands.get(Store.text(c, "activityId")).compareTo(new BigDecimal(Store.text(c, "limit"))) >= 0) {
                    reduce = new BigDecimal(Store.text(c, "amount"));
                    acc.used.add(c.get("id").getAsInt());
                }
            }
            if (reduce.signum() == 0) {
                throw new Refusal(Server.FAILED, "红包不可用");
            }
        }
        JsonObject order = new JsonObject();
        String orderNo = "ZY" + (100000 + shop.nextId++);
        order.addProperty("orderNo", orderNo);
        order.addProperty("status", 0);
        order.addProperty("amount", amount.subtract(reduce).toPlainString());
        order.addProperty("totalQuantity", quantity);
        order.addProperty("payChannel", "wx".equals(payType) ? "微信" : "支付宝");
        order.addProperty("buyerRemark", call.param("remark"));
        order.addProperty("createTime", now());
        order.addProperty("leftPayTime", PAY_SECONDS);
        order.addProperty("couponId", reduce.signum() > 0 ? couponId : "");
        order.add("addressRaw", addr);
        order.add("goods", goods);
        acc.orders.add(0, order);
        return order;
    }

    /** A Ping++ charge for an order: the stand-in never pays it. */
    static JsonObject charge(JsonObject order, String channel) {
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + Store.text(order, "orderNo"));
        charge.addProperty("order_no", Store.text(order, "orderNo"));
        charge.addProperty("amount", new BigDecimal(Store.text(order, "amount")).movePointRight(2).intValue());
        charge.addProperty("channel", channel);
        charge.addProperty("paid", false);
        JsonObject r = new JsonObject();
        r.add("charge", charge);
        r.addProperty("orderNo", Store.text(order, "orderNo"));
        r.addProperty("waitTime", 3);
        return r;
    }

    static Object newOrder(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        List<String[]> lines = new ArrayList<>();
        lines.add(new String[]{call.require("skuId"), call.require("count")});
        JsonObject order = createOrder(call, shop, acc, lines);
        return charge(order, call.param("payType"));
    }

    static Object cartOrder(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        List<String> ids = ids(call.require("cartIds"));
        List<String[]> lines = new ArrayList<>();
        for (String id : ids) {
            JsonObject line = line(acc, id);
            lines.add(new String[]{Store.text(line, "skuId"), Store.text(line, "count")});
        }
        JsonObject order = createOrder(call, shop, acc, lines);
        acc.cart.removeIf(c -> ids.contains(Store.text(c, "cartId")));
        return charge(order, call.param("payType"));
    }

    static JsonObject order(Account acc, String orderNo) throws Refusal {
        for (JsonObject o : acc.orders) {
            if (Store.text(o, "orderNo").equals(orderNo)) {
                return o;
            }
        }
        throw new Refusal(Server.FAILED, "订单不存在");
    }

    /** A new charge for a pending order; the order is paid, if at all, by this charge's channel. */
    static Object payByOrderNo(Call call) throws Refusal {
        JsonObject order = order(shop(call).account(call.user()), call.require("orderNo"));
        if (order.get("status").getAsInt() != 0) {
            throw new Refusal(Server.FAILED, "订单无需支付");
        }
        order.addProperty("payChannel", "wx".equals(call.param("payChannel")) ? "微信" : "支付宝");
        return charge(order, call.param("payChannel"));
    }

    /** Whether the order has been paid (only the payment service's confirmation, confirmPaid, pays one), with the amount. */
    static Object payResult(Call call) throws Refusal {
        JsonObject order = order(shop(call).account(call.user()), call.require("orderNo"));
        boolean paid = order.get("status").getAsInt() != 0 && order.get("status").getAsInt() != 40;
        JsonObject r = new JsonObject();
        r.addProperty("isSucceed", paid ? 1 : 0);
        r.addProperty("title", Store.text(order, "amount")); // the amount the screen prints as "支付¥..."
        r.addProperty("content", paid ? "" : "订单尚未支付，请在订单详情中继续支付");
        r.addProperty("isPhone", 0);
        r.addProperty("topBtnName", "查看订单");
        r.addProperty("topBtnLink", "xsj://sqb_order_detail?orderNo=" + Store.text(order, "orderNo"));
        r.addProperty("belowBtnName", "继续逛逛");
        r.addProperty("belowBtnLink", "xsj://action_ziying");
        return r;
    }

    static String statusName(int status) {
        switch (status) {
            case 0: return "待付款";
            case 10: return "待发货";
            case 20: case 21: return "待收货";
            case 30: return "交易成功";
            case 31: return "售后中";
            case 40: return "交易取消";
            default: return "";
        }
    }

    /** The order's goods grouped under their brands. */
    static JsonArray shopGroups(Shop shop, JsonObject order) throws Refusal {
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            String aid = Store.text(e.getAsJsonObject(), "activityId");
            JsonObject g = groups.get(aid);
            if (g == null) {
                JsonObject activity = new JsonObject();
                activity.addProperty("title", Store.text(shop.activity(aid), "title"));
                g = new JsonObject();
                g.add("goodsList", new JsonArray());
                g.add("activity", activity);
                groups.put(aid, g);
            }
            JsonObject item = new JsonObject();
            item.add("goods", e);
            item.addProperty("remark", Store.text(order, "buyerRemark"));
            g.getAsJsonArray("goodsList").add(item);
        }
        return arr(new ArrayList<>(groups.values()));
    }

    /** The orders of a tab ("" all, WAIT_PAY, WAIT_DELIVER, WAIT_RECEIVE), newest first. */
    static Object orderList(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        String tab = call.param("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : acc.orders) {
            int st = o.get("status").getAsInt();
            if (tab.isEmpty() || ("WAIT_PAY".equals(tab) && st == 0) || ("WAIT_DELIVER".equals(tab) && st == 10)
                    || ("WAIT_RECEIVE".equals(tab) && (st == 20 || st == 21))) {
                JsonObject row = new JsonObject();
                row.addProperty("orderNo", Store.text(o, "orderNo"));
                row.addProperty("status", st);
                row.addProperty("statusName", statusName(st));
                row.addProperty("totalAmount", Store.text(o, "amount"));
                row.addProperty("totalQuantity", o.get("totalQuantity").getAsInt());
                row.addProperty("restTime", st == 0 ? o.get("leftPayTime").getAsLong() : 0);
                row.add("list", shopGroups(shop, o));
                out.add(row);
            }
        }
        JsonObject r = page(call, out);
        return r;
    }

    static Object orderDetail(Call call) throws Refusal {
        Shop shop = shop(call);
        JsonObject o = order(shop.account(call.user()), call.require("orderNo"));
        JsonObject r = new JsonObject();
        for (String k : new String[]{"orderNo", "amount", "buyerRemark", "createTime", "payChannel", "payTime", "workOrderNo", "finishTime", "receivedTime"}) {
            r.addProperty(k, Store.text(o, k));
        }
        int st = o.get("status").getAsInt();
        r.addProperty("status", st);
        r.addProperty("statusName", statusName(st));
        r.addProperty("realAmount", Store.text(o, "amount"));
        r.addProperty("totalQuantity", o.get("totalQuantity").getAsInt());
        r.addProperty("leftPayTime", st == 0 ? o.get("leftPayTime").getAsLong() : 0);
        r.addProperty("leftRefundTime", 0);
        JsonObject addr = o.getAsJsonObject("addressRaw");
        JsonObject a = new JsonObject();
        a.addProperty("name", Store.text(addr, "name"));
        a.addProperty("phone", Store.text(addr, "phone"));
        a.addProperty("detail", Store.text(addr, "province") + Store.text(addr, "city") + Store.text(addr, "area") + Store.text(addr, "address"));
        r.add("address", a);
        JsonObject express = new JsonObject();
        express.addProperty("expressName", Store.text(o, "expressCompany"));
        express.addProperty("expressNo", Store.text(o, "expressNo"));
        r.add("express", express);
        r.add("list", shopGroups(shop, o));
        // payDetail: the goods total, then the red packet spent (the goods total less the amount paid)
        BigDecimal goodsTotal = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goodsTotal = goodsTotal.add(new BigDecimal(Store.text(g, "price")).multiply(BigDecimal.valueOf(g.get("quantity").getAsInt())));
        }
        JsonArray pay = new JsonArray();
        JsonObject kv = new JsonObject();
        kv.addProperty("key", "商品总额");
        kv.addProperty("value", "¥" + goodsTotal.setScale(2, RoundingMode.HALF_UP).toPlainString());
        pay.add(kv);
        if (!Store.text(o, "couponId").isEmpty()) {
            JsonObject red = new JsonObject();
            red.addProperty("key", "红包");
            red.addProperty("value", "-¥" + goodsTotal.subtract(new BigDecimal(Store.text(o, "amount"))).setScale(2, RoundingMode.HALF_UP).toPlainString());
            pay.add(red);
        }
        r.add("payDetail", pay);
        if (o.has("comment")) {
            r.add("comment", o.get("comment"));
        }
        return r;
    }

    static Object confirmReceipt(Call call) throws Refusal {
        JsonObject o = order(shop(call).account(call.user()), call.require("orderNo"));
        int st = o.get("status").getAsInt();
        if (st != 20 && st != 21) {
            throw new Refusal(Server.FAILED, "订单尚未发货");
        }
        o.addProperty("status", 30);
        o.addProperty("receivedTime", now());
        return new JsonObject();
    }

    /** Cancels an unpaid order and puts its stock back. */
    static Object cancelOrder(Call call) throws Refusal {
        Shop shop = shop(call);
        JsonObject o = order(shop.account(call.user()), call.require("orderNo"));
        if (o.get("status").getAsInt() != 0) {
            throw new Refusal(Server.FAILED, "只有待付款的订单可以取消");
        }
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject sku = shop.sku(Store.text(g, "skuId"))[1];
            sku.addProperty("stock", sku.get("stock").getAsInt() + g.get("quantity").getAsInt());
        }
        if (!Store.text(o, "couponId").isEmpty()) {
            shop.account(call.user()).used.remove(Integer.parseInt(Store.text(o, "couponId")));
        }
        o.addProperty("status", 40);
        o.addProperty("finishTime", now());
        return new JsonObject();
    }

    static JsonObject trans(String company, String no, List<String[]> steps) {
        JsonObject r = new JsonObject();
        r.addProperty("expressCompany", company);
        r.addProperty("expressNo", no);
        JsonArray list = new JsonArray();
        for (String[] s : steps) {
            JsonObject t = new JsonObject();
            t.addProperty("time", s[0]);
            t.addProperty("info", s[1]);
            list.add(t);
        }
        r.add("transBean", list);
        return r;
    }

    static Object orderExpress(Call call) throws Refusal {
        JsonObject o = order(shop(call).account(call.user()), call.require("orderNo"));
        if (Store.text(o, "expressNo").isEmpty()) {
            throw new Refusal(Server.FAILED, "订单尚未发货");
        }
        List<String[]> steps = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("track")) {
            JsonObject t = e.getAsJsonObject();
            steps.add(new String[]{Store.text(t, "time"), Store.text(t, "info")});
        }
        return trans(Store.text(o, "expressCompany"), Store.text(o, "expressNo"), steps);
    }

    /** Rates a finished order once: a score of 1 to 5. */
    static Object comment(Call call) throws Refusal {
        JsonObject o = order(shop(call).account(call.user()), call.require("orderNo"));
        if (o.get("status").getAsInt() != 30) {
            throw new Refusal(Server.FAILED, "交易完成后才能评价");
        }
        if (o.has("comment")) {
            throw new Refusal(Server.FAILED, "已评价过该订单");
        }
        float score;
        try {
            score = Float.parseFloat(call.require("score"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 5) {
            throw new Refusal(Server.FAILED, "请选择评分");
        }
        JsonObject c = new JsonObject();
        c.addProperty("star", score);
        c.addProperty("content", call.param("description"));
        o.add("comment", c);
        return new JsonObject();
    }

    // ---------- after-sales ----------

    /** A paid order with no open after-sale may apply. */
    static Object refundCheck(Call call) throws Refusal {
        JsonObject o = order(shop(call).account(call.user()), call.require("orderNo"));
        int st = o.get("status").getAsInt();
        if (st == 0 || st == 40) {
            throw new Refusal(Server.FAILED, "该订单不能申请售后");
        }
        if (st == 31) {
            throw new Refusal(Server.FAILED, "该订单已在售后中");
        }
        return new JsonObject();
    }

    static Object refundReasons(Call call) {
        String key = "1".equals(call.param("receivedState")) || "3".equals(call.param("refundType")) ? "2" : "1";
        JsonObject r = new JsonObject();
        r.add("list", shop(call).seed.getAsJsonObject("refundReasons").get(key));
        return r;
    }

    static void history(JsonObject refund, String name, String msg) {
        JsonObject h = new JsonObject();
        h.addProperty("name", name);
        h.addProperty("time", now());
        h.addProperty("operateMsg", msg);
        h.add("images", new JsonArray());
        refund.getAsJsonArray("history").add(h);
    }

    /** Keeps the file part of a multipart upload; answers its key and where it can be fetched. */
    static Object upload(Call call) throws Refusal {
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        int file = body.indexOf("filename=");
        int start = file < 0 ? -1 : body.indexOf("\r\n\r\n", file) + 4;
        int end = body.lastIndexOf("\r\n--");
        if (start < 4 || end <= start) {
            throw new Refusal(Server.FAILED, "请选择图片");
        }
        Shop shop = shop(call);
        String key = "img" + shop.nextId++;
        shop.images.put(key, java.util.Arrays.copyOfRange(call.body, start, end));
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        r.addProperty("src", call.base() + "/service/image/show?key=" + key);
        return r;
    }

    static Object image(Call call) throws Refusal {
        byte[] image = shop(call).images.get(call.require("key"));
        if (image == null) {
            throw new Refusal(Server.FAILED, "图片不存在");
        }
        return call.raw("image/jpeg", image);
    }

    /** The refund's uploaded pictures (their keys were sent as a JSON array). */
    static JsonArray images(Call call, JsonObject refund) {
        JsonArray out = new JsonArray();
        for (String key : ids(Store.text(refund, "imagesRaw"))) {
            JsonObject i = new JsonObject();
            i.addProperty("key", key);
            i.addProperty("smallImage", call.base() + "/service/image/show?key=" + key);
            i.addProperty("bigImage", call.base() + "/service/image/show?key=" + key);
            out.add(i);
        }
        return out;
    }

    /** Checks and records the refund fields; the amount may not exceed what was paid. */
    static void fill(Call call, JsonObject refund, JsonObject order) throws Refusal {
        String reason = call.param("reason");
        if (reason.isEmpty()) {
            throw new Refusal(Server.FAILED, "请选择退款原因");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(call.require("refundAmount"));
        } catch (NumberFormatException e) {
            throw new Refusal(Server.FAILED, "退款金额不正确");
        }
        if (money.signum() <= 0 || money.compareTo(new BigDecimal(Store.text(order, "amount"))) > 0) {
            throw new Refusal(Server.FAILED, "退款金额不能超过实付金额");
        }
        refund.addProperty("refundReason", reason);
        refund.addProperty("refundMoney", money.toPlainString());
        refund.addProperty("description", call.param("description"));
        refund.addProperty("receivedState", Integer.parseInt(call.param("receivedState").isEmpty() ? "0" : call.param("receivedState")));
        for (String key : ids(call.param("images"))) {
            if (!shop(call).images.containsKey(key)) {
                throw new Refusal(Server.FAILED, "图片不存在");
            }
        }
        refund.addProperty("imagesRaw", call.param("images"));
    }

    static Object refundApply(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        JsonObject order = order(acc, call.require("orderNo"));
        refundCheck(call);
        JsonObject refund = new JsonObject();
        refund.addProperty("workOrderNo", "SH" + (100000 + shop.nextId++));
        refund.addProperty("orderNo", Store.text(order, "orderNo"));
        refund.addProperty("refundType", Integer.parseInt(call.require("refundType")));
        refund.addProperty("status", 0);
        refund.addProperty("statusName", "等待商家处理");
        refund.addProperty("applyTime", now());
        refund.addProperty("prevStatus", order.get("status").getAsInt());
        refund.add("history", new JsonArray());
        fill(call, refund, order);
        history(refund, "买家", "发起售后申请：" + Store.text(refund, "refundReason"));
        refund.getAsJsonArray("history").get(0).getAsJsonObject().add("images", images(call, refund));
        acc.refunds.add(0, refund);
        order.addProperty("status", 31);
        order.addProperty("workOrderNo", Store.text(refund, "workOrderNo"));
        return new JsonObject();
    }

    static JsonObject refund(Account acc, String workOrderNo) throws Refusal {
        for (JsonObject r : acc.refunds) {
            if (Store.text(r, "workOrderNo").equals(workOrderNo)) {
                return r;
            }
        }
        throw new Refusal(Server.FAILED, "售后单不存在");
    }

    static Object refundUpdate(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        JsonObject refund = refund(acc, call.require("workOrderNo"));
        if (refund.get("status").getAsInt() != 0) {
            throw new Refusal(Server.FAILED, "售后单已处理，不能修改");
        }
        fill(call, refund, order(acc, Store.text(refund, "orderNo")));
        history(refund, "买家", "修改售后申请");
        return new JsonObject();
    }

    static JsonObject refundGoods(Account acc, JsonObject refund) throws Refusal {
        JsonObject order = order(acc, Store.text(refund, "orderNo"));
        return order.getAsJsonArray("goods").get(0).getAsJsonObject();
    }

    static Object refundList(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : acc.refunds) {
            JsonObject o = new JsonObject();
            o.addProperty("workOrderNo", Store.text(r, "workOrderNo"));
            o.addProperty("applyTime", Store.text(r, "applyTime"));
            o.addProperty("statusName", Store.text(r, "statusName"));
            o.add("goodsBean", refundGoods(acc, r));
            out.add(o);
        }
        JsonObject r = page(call, out);
        return r;
    }

    static Object refundDetail(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        JsonObject refund = refund(acc, call.require("workOrderNo"));
        JsonObject order = order(acc, Store.text(refund, "orderNo"));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"workOrderNo", "orderNo", "refundReason", "refundMoney", "description", "applyTime", "finishTime", "refuseReason", "rejectDescription"}) {
            d.addProperty(k, Store.text(refund, k));
        }
        d.addProperty("status", refund.get("status").getAsInt());
        d.addProperty("refundType", refund.get("refundType").getAsInt());
        d.addProperty("receivedState", refund.get("receivedState").getAsInt());
        d.addProperty("notice", Store.text(refund, "statusName"));
        d.addProperty("realAmount", Store.text(order, "amount"));
        d.addProperty("buyerRemark", Store.text(order, "buyerRemark"));
        d.add("goodsBean", refundGoods(acc, refund));
        d.add("imageBean", images(call, refund));
        if (refund.get("status").getAsInt() == 10) {
            d.add("addressBean", shop(call).activity(Store.text(refundGoods(acc, refund), "activityId")).get("returnAddress"));
        }
        if (refund.has("expressNo")) {
            d.add("expressBean", trans(Store.text(refund, "expressCompany"), Store.text(refund, "expressNo"), new ArrayList<>()));
        }
        JsonObject r = new JsonObject();
        r.add("result", d);
        return r;
    }

    /** Withdraws an after-sale that is still open; the order goes back to where it was. */
    static Object refundCancel(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        JsonObject refund = refund(acc, call.require("workOrderNo"));
        int st = refund.get("status").getAsInt();
        if (st != 0 && st != 10) {
            throw new Refusal(Server.FAILED, "售后单已完成，不能撤销");
        }
        refund.addProperty("status", 51);
        refund.addProperty("statusName", "买家已撤销");
        history(refund, "买家", "撤销售后申请");
        order(acc, Store.text(refund, "orderNo")).addProperty("status", refund.get("prevStatus").getAsInt());
        return new JsonObject();
    }

    static Object refundHistory(Call call) throws Refusal {
        JsonObject refund = refund(shop(call).account(call.user()), call.require("workOrderNo"));
        JsonObject r = new JsonObject();
        r.add("history", refund.get("history"));
        return r;
    }

    /** The return parcel of an accepted return (status 10). */
    static Object refundExpress(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        JsonObject refund = refund(acc, call.require("workOrderNo"));
        if (refund.get("status").getAsInt() != 10) {
            throw new Refusal(Server.FAILED, "当前状态不需要填写退货单号");
        }
        String company = "";
        for (JsonObject c : shop(call).list("expressCompanies")) {
            company = Store.text(c, "code").equals(call.param("expressCompany")) ? Store.text(c, "name") : company;
        }
        if (company.isEmpty()) {
            throw new Refusal(Server.FAILED, "请选择物流公司");
        }
        String no = call.require("expressNo");
        refund.addProperty("expressCompany", company);
        refund.addProperty("expressNo", no);
        refund.addProperty("expressTime", now());
        refund.addProperty("status", 11);
        refund.addProperty("statusName", "等待商家收货");
        history(refund, "买家", "已寄回：" + company + " " + no);
        return new JsonObject();
    }

    /** The express companies grouped under the first letter of their code. */
    static Object expressCompanies(Call call) {
        JsonObject r = new JsonObject();
        for (JsonObject c : shop(call).list("expressCompanies")) {
            String letter = Store.text(c, "code").substring(0, 1);
            if (!r.has(letter)) {
                r.add(letter, new JsonArray());
            }
            r.getAsJsonArray(letter).add(c);
        }
        return r;
    }

    static Object refundExpressInfo(Call call) throws Refusal {
        JsonObject refund = refund(shop(call).account(call.user()), call.require("workOrderNo"));
        if (!refund.has("expressNo")) {
            throw new Refusal(Server.FAILED, "还没有填写退货单号");
        }
        List<String[]> steps = new ArrayList<>();
        steps.add(new String[]{Store.text(refund, "expressTime"), "快件已揽收"});
        return trans(Store.text(refund, "expressCompany"), Store.text(refund, "expressNo"), steps);
    }

    // ---------- batch share ----------

    static Object shareList(Call call) throws Refusal {
        Shop shop = shop(call);
        JsonObject a = shop.activity(call.require("activityId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goodsOf(shop, "activityId", Store.text(a, "activityId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", Store.text(g, "goodsId"));
            o.addProperty("title", Store.text(g, "title"));
            o.addProperty("coverImage", Store.text(g, "coverImage"));
            o.addProperty("price", Store.text(g, "price"));
            o.addProperty("commission", Store.text(g, "fee"));
            o.addProperty("sku", g.getAsJsonArray("skus").size() + "个规格");
            out.add(o);
        }
        JsonObject r = page(call, out);
        r.addProperty("activityId", Store.text(a, "activityId"));
        r.addProperty("title", Store.text(a, "title"));
        r.addProperty("logo", Store.text(a, "logo"));
        r.add("tags", a.get("tags"));
        return r;
    }

    /** The share text and images of the chosen goods of a brand. */
    static Object share(Call call) throws Refusal {
        Shop shop = shop(call);
        JsonObject a = shop.activity(call.require("activityId"));
        List<String> ids = ids(call.param("goodsIds"));
        if (ids.isEmpty() && !"1".equals(call.param("bActivityCheck"))) {
            throw new Refusal(Server.FAILED, "请选择要分享的商品");
        }
        JsonArray images = new JsonArray();
        StringBuilder text = new StringBuilder(Store.text(a, "title"));
        if ("1".equals(call.param("bActivityCheck"))) {
            images.add(Store.text(a, "logo"));
        }
        for (String id : ids) {
            JsonObject g = shop.goods(id);
            if (!Store.text(g, "activityId").equals(Store.text(a, "activityId"))) {
                throw new Refusal(Server.FAILED, "商品不属于该品牌");
            }
            images.add(Store.text(g, "coverImage"));
            text.append("\n").append(Store.text(g, "title")).append(" ¥").append(Store.text(g, "price"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("shareContent", text.toString());
        info.add("shareImage", images);
        JsonObject r = new JsonObject();
        r.add("shareInfo", info);
        return r;
    }

    // ---------- addresses ----------

    /** The name of an area code at a level (0 province, 1 city, 2 district) under its parent. */
    static JsonObject area(JsonArray level, String code) throws Refusal {
        if (level != null) {
            for (JsonElement e : level) {
                if (Store.text(e.getAsJsonObject(), "code").equals(code)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Refusal(Server.FAILED, "请选择所在地");
    }

    /** Reads and checks the address form: receiver, phone, the three area codes and the street. */
    static void addressFields(Call call, Shop shop, JsonObject a) throws Refusal {
        String name = call.param("receiver");
        String phone = call.param("phone");
        if (name.isEmpty()) {
            throw new Refusal(Server.FAILED, "请输入姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(Server.FAILED, "请输入正确的手机号");
        }
        if (call.param("address").isEmpty()) {
            throw new Refusal(Server.FAILED, "请输入详细地址");
        }
        String[] codes = {call.param("provinceCode"), call.param("cityCode"), call.param("areaCode")};
        String[] keys = {"province", "city", "area"};
        JsonArray level = shop.seed.getAsJsonArray("areas");
        for (int i = 0; i < 3; i++) {
            JsonObject region = area(level, codes[i]);
            a.addProperty(keys[i], Store.text(region, "name"));
            a.addProperty(keys[i] + "Code", codes[i]);
            level = region.getAsJsonArray("list");
        }
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("address", call.param("address"));
    }

    static JsonObject addressOf(Account acc, String id) throws Refusal {
        for (JsonObject a : acc.addresses) {
            if (Store.text(a, "addressId").equals(id)) {
                return a;
            }
        }
        throw new Refusal(Server.FAILED, "地址不存在");
    }

    /** The default address, or the first one; isHasAddress 0 when there is none. */
    static Object defaultAddress(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        JsonObject r = new JsonObject();
        JsonObject chosen = null;
        for (JsonObject a : acc.addresses) {
            if (chosen == null || a.get("isDefault").getAsInt() == 1) {
                chosen = chosen != null && chosen.get("isDefault").getAsInt() == 1 ? chosen : a;
            }
        }
        r.addProperty("isHasAddress", chosen != null);
        if (chosen != null) {
            r.add("address", chosen);
        }
        return r;
    }

    static Object addressList(Call call) throws Refusal {
        JsonObject r = new JsonObject();
        r.add("list", arr(shop(call).account(call.user()).addresses));
        return r;
    }

    /** Adds an address; the first one becomes the default. */
    static Object addressAdd(Call call) throws Refusal {
        Shop shop = shop(call);
        Account acc = shop.account(call.user());
        JsonObject a = new JsonObject();
        addressFields(call, shop, a);
        a.addProperty("addressId", String.valueOf(shop.nextId++));
        a.addProperty("isDefault", acc.addresses.isEmpty() ? 1 : 0);
        acc.addresses.add(a);
        return a;
    }

    static Object addressUpdate(Call call) throws Refusal {
        Shop shop = shop(call);
        JsonObject a = addressOf(shop.account(call.user()), call.require("addressId"));
        JsonObject changed = a.deepCopy();
        addressFields(call, shop, changed);
        for (Map.Entry<String, JsonElement> e : changed.entrySet()) {
            a.add(e.getKey(), e.getValue());
        }
        return a;
    }

    /** Deletes an address; when it was the default the first remaining one takes over. */
    static Object addressDelete(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        JsonObject a = addressOf(acc, call.require("addressId"));
        acc.addresses.remove(a);
        if (a.get("isDefault").getAsInt() == 1 && !acc.addresses.isEmpty()) {
            acc.addresses.get(0).addProperty("isDefault", 1);
        }
        return new JsonObject();
    }

    static Object addressSetDefault(Call call) throws Refusal {
        Account acc = shop(call).account(call.user());
        JsonObject chosen = addressOf(acc, call.require("addressId"));
        for (JsonObject a : acc.addresses) {
            a.addProperty("isDefault", a == chosen ? 1 : 0);
        }
        return new JsonObject();
    }

    // ---------- the merchant's side, which the app never calls ----------

    static Account account(Store store, String phone) {
        Call call = new Call("GET", "", "", new HashMap<>(), store);
        return shop(call).account(store.user(phone));
    }

    /** The payment service confirming an order as paid (a test stands in for it). */
    public static void confirmPaid(Store store, String phone, String orderNo) throws Refusal {
        synchronized (store) {
            JsonObject o = order(account(store, phone), orderNo);
            o.addProperty("status", 10);
            o.addProperty("payTime", now());
        }
    }

    /** The merchant sending a paid order. */
    public static void ship(Store store, String phone, String orderNo, String company, String no) throws Refusal {
        synchronized (store) {
            JsonObject o = order(account(store, phone), orderNo);
            if (o.get("status").getAsInt() != 10) {
                throw new Refusal(Server.FAILED, "订单不是待发货");
            }
            o.addProperty("status", 21);
            o.addProperty("expressCompany", company);
            o.addProperty("expressNo", no);
            JsonArray track = new JsonArray();
            JsonObject t = new JsonObject();
            t.addProperty("time", now());
            t.addProperty("info", "商家已发货");
            track.add(t);
            o.add("track", track);
        }
    }

    /** The merchant accepting a return: the buyer may then send the parcel back. */
    public static void acceptReturn(Store store, String phone, String workOrderNo) throws Refusal {
        synchronized (store) {
            JsonObject r = refund(account(store, phone), workOrderNo);
            r.addProperty("status", 10);
            r.addProperty("statusName", "商家同意退货，请寄回商品");
            history(r, "商家", "同意退货");
        }
    }
}
