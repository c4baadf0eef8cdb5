// Stand-in backend: the cloud sending endpoints (com.belrilin.modules.cloud v1, api/1/...; yfd v2,
// api/2/...), the coupon-channel sale lists (salelist, api/5/...: rankings, 9.9 and free shipping
// filtered from the seeded sale items) and the 0-yuan lottery
// (NetworkManager 572-579, api/2/treasure/...). Seed data comes from cloudwin.json; each running
// store keeps its own copy, so what users change stays: draws entered (tickets spent, codes
// issued, the activity filling up), prize addresses, WeChat logins and group switches, top-up
// orders (which stay unpaid: there is no payment service).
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CloudWinApi {

    static final int PAGE = 10;
    static final JsonObject DATA = load();
    /** Each store's copy of the seed, changed by the calls made to it. */
    static final Map<Store, JsonObject> STATE = new WeakHashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("api/1/user/getConfig", CloudWinApi::cloudConfig);
        routes.put("api/1/user/sendInfo", CloudWinApi::cloudConfig);
        routes.put("api/1/wx/login", CloudWinApi::cloudQr);
        routes.put("api/1/wx/getInfo", CloudWinApi::cloudWechat);
        routes.put("api/1/wx/getGroupList", CloudWinApi::cloudGroups);
        routes.put("api/1/wx/switch", CloudWinApi::cloudSwitch);
        routes.put("api/1/wx/logout", CloudWinApi::cloudLogout);
        routes.put("api/1/wx/delQun", CloudWinApi::cloudDeleteGroup);
        routes.put("api/1/user/rebateInfo", CloudWinApi::cloudRebate);
        routes.put("api/1/wx/rebateSwitch", CloudWinApi::cloudRebateSwitch);
        routes.put("api/1/user/publicInfo", CloudWinApi::cloudPublic);
        routes.put("api/1/wx/savePublicConfig", CloudWinApi::cloudSavePublic);
        routes.put("api/1/wx/publicSwitch", CloudWinApi::cloudPublicSwitch);
        routes.put("api/1/user/getBills", CloudWinApi::cloudBills);
        routes.put("api/1/user/getChargeList", CloudWinApi::cloudChargeList);
        routes.put("api/1/user/payOrder", CloudWinApi::cloudPayOrder);
        routes.put("api/2/user/userConfig", c -> yfdConfig(c, true));
        routes.put("api/2/user/collectConfig", c -> yfdConfig(c, false));
        routes.put("api/2/user/switch", CloudWinApi::yfdSwitch);
        routes.put("api/2/wx/login", CloudWinApi::yfdQr);
        routes.put("api/2/wx/checkLogin", CloudWinApi::yfdCheckLogin);
        routes.put("api/2/wx/logout", CloudWinApi::yfdLogout);
        routes.put("api/2/user/getChargeList", CloudWinApi::yfdChargeList);
        routes.put("api/2/user/payOrder", CloudWinApi::yfdPayOrder);
        routes.put("api/2/user/getActivityConfig", CloudWinApi::yfdInvite);
        routes.put("api/2/user/exchangeTime", CloudWinApi::yfdExchange);
        routes.put("api/5/adresource/middleBanner", CloudWinApi::saleBanner);
        routes.put("api/5/index/getListCatetory", CloudWinApi::saleCategories);
        routes.put("api/5/index/list", c -> saleList(c, "tb", c.param("cid")));
        routes.put("api/5/index/getTbRank", c -> saleList(c, "tb", ""));
        routes.put("api/5/index/getPddCouponList", c -> saleList(c, "pdd", ""));
        routes.put("api/5/index/getJdList", c -> saleList(c, "jd", ""));
        routes.put("api/2/treasure/index", CloudWinApi::winIndex);
        routes.put("api/2/treasure/getLottery", CloudWinApi::winRecords);
        routes.put("api/2/treasure/gotoshare", CloudWinApi::winShare);
        routes.put("api/2/treasure/gotoShareFirst", CloudWinApi::winShareFirst);
        routes.put("api/2/treasure/confirmTreasure", CloudWinApi::winConfirm);
        routes.put("api/2/treasure/myTreasure", CloudWinApi::myWins);
        routes.put("api/2/treasure/getAddress", CloudWinApi::winAddress);
        routes.put("api/2/treasure/addAddress", CloudWinApi::winAddAddress);
    }

    static JsonObject load() {
        try (Reader in = new InputStreamReader(
                CloudWinApi.class.getResourceAsStream("/backend/cloudwin.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/cloudwin.json not on the class path", e);
        }
    }

    static JsonObject state(Call call, String part) {
        JsonObject s = STATE.get(call.store);
        if (s == null) {
            s = DATA.deepCopy();
            // the prizes' and sale items' pictures ("/img/...") as whole URLs on this host
            for (String[] list : new String[][]{{"win", "activities"}, {"sale", "items"}}) {
                for (JsonObject o : list(s.getAsJsonObject(list[0]), list[1])) {
                    o.addProperty("coverImage", call.base() + Store.text(o, "coverImage"));
                }
            }
            STATE.put(call.store, s);
        }
        return s.getAsJsonObject(part);
    }

    static String userId(Store.User user) {
        return Store.text(user.info, "userId");
    }

    static List<JsonObject> list(JsonObject part, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : part.getAsJsonArray(key)) found.add(e.getAsJsonObject());
        return found;
    }

    // ---- cloud sending v1 ----

    /** The caller's cloud account, opened on first use with the free trial time. */
    static JsonObject account(Call call, Store.User user) {
        JsonObject cloud = state(call, "cloud");
        JsonObject accounts = cloud.getAsJsonObject("accounts");
        if (!accounts.has(userId(user))) {
            JsonObject a = new JsonObject();
            a.addProperty("balance", "0.00");
            a.addProperty("freeHoursLeft", cloud.get("freeDays").getAsInt() * 24);
            a.addProperty("isShowRebate", 1);
            a.addProperty("isShowPublic", 0);
            a.addProperty("wechatTimeLine", 0);
            a.addProperty("sendStatus", 0);
            a.addProperty("sentToday", 0);
            a.add("groups", new JsonArray());
            JsonObject rebate = new JsonObject();
            rebate.addProperty("pid", "");
            rebate.addProperty("status", 0);
            rebate.addProperty("isAutoCallBack", 0);
            a.add("rebate", rebate);
            JsonObject pub = new JsonObject();
            pub.addProperty("isConfig", 0);
            pub.addProperty("status", 0);
            a.add("public", pub);
            a.add("bills", new JsonArray());
            accounts.add(userId(user), a);
        }
        return accounts.getAsJsonObject(userId(user));
    }

    /** The logged-in WeChat's id, which must be the one the call names. */
    static void checkWechat(Call call, JsonObject a) throws Refusal {
        if (!a.has("wechat")) throw new Refusal(Server.FAILED, "请先登录微信");
        if (!Store.text(a.getAsJsonObject("wechat"), "wxid").equals(call.require("wxId"))) {
            throw new Refusal(Server.FAILED, "微信账号不一致，请重新登录");
        }
    }

    static Object cloudConfig(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        JsonObject config = new JsonObject();
        config.addProperty("balance", Store.text(a, "balance"));
        config.add("banners", new JsonArray());
        config.addProperty("countdown", a.get("freeHoursLeft").getAsLong() * 3600);
        config.addProperty("loginInterval", 1);
        config.addProperty("loginTimeout", 30);
        config.add("isShowRebate", a.get("isShowRebate"));
        config.add("isShowPublic", a.get("isShowPublic"));
        JsonObject pop = new JsonObject();
        pop.addProperty("isShow", 0);
        config.add("popView", pop);
        return config;
    }

    /** A new QR code for logging a WeChat in; its code waits for the phone to confirm it. */
    static Object cloudQr(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        String code = call.store.newCode(8);
        a.addProperty("pendingQr", code);
        JsonObject qr = new JsonObject();
        qr.addProperty("qrCode", call.base() + "/img/cloud/qr_" + code + ".png");
        qr.addProperty("text", "请使用要发单的微信扫码登录");
        qr.addProperty("loginInterval", 1);
        qr.addProperty("loginTimeout", 30);
        return qr;
    }

    /**
     * What WeChat on the user's phone does when its owner scans the QR code last issued to them
     * (by cloud v1, else by v2's send or crawl login) and confirms: that WeChat account logs in.
     */
    public static boolean confirmQr(Store store, String phone, String wxid, String nickName) {
        synchronized (store) {
            JsonObject s = STATE.get(store);
            Store.User user = store.user(phone);
            if (s == null || user == null) return false;
            JsonObject a = s.getAsJsonObject("cloud").getAsJsonObject("accounts").getAsJsonObject(userId(user));
            if (a != null && a.has("pendingQr")) {
                a.remove("pendingQr");
                JsonObject wechat = new JsonObject();
                wechat.addProperty("wxid", wxid);
                wechat.addProperty("nickName", nickName);
                a.add("wechat", wechat);
                return true;
            }
            JsonObject v2 = s.getAsJsonObject("yfd").getAsJsonObject("accounts").getAsJsonObject(userId(user));
            for (int type = 2; v2 != null && type >= 1; type--) {
                if (v2.remove("pendingQr" + type) == null) continue;
                JsonObject wechat = new JsonObject();
                wechat.addProperty("wxId", wxid);
                wechat.addProperty("name", nickName);
                v2.add(side(type), wechat);
                return true;
            }
            return false;
        }
    }

    static Object cloudWechat(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        JsonObject info = new JsonObject();
        boolean in = a.has("wechat");
        info.addProperty("status", in ? 1 : 0);
        info.addProperty("sendStatus", a.get("sendStatus").getAsInt());
        info.addProperty("personalStatus", a.getAsJsonObject("rebate").get("status").getAsInt());
        info.addProperty("msg", in ? "微信已登录" : "");
        info.addProperty("loginInterval", 1);
        info.addProperty("loginTimeout", 30);
        info.addProperty("qrCode", "");
        info.addProperty("textContent", in ? "" : "请先登录微信");
        if (in) info.add("wechatInfo", a.get("wechat").deepCopy());
        return info;
    }

    static JsonObject sendInfo(JsonObject a) {
        JsonObject info = new JsonObject();
        int status = a.get("sendStatus").getAsInt();
        info.addProperty("status", status);
        info.addProperty("title", status == 1 ? "发单中" : status == 2 ? "已暂停" : "未发单");
        info.addProperty("amount", a.get("sentToday").getAsInt());
        info.addProperty("desc", status == 2 ? "余额不足，已暂停发单" : "");
        return info;
    }

    static Object cloudGroups(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        if (!a.has("wechat")) throw new Refusal(Server.FAILED, "请先登录微信");
        JsonObject group = new JsonObject();
        JsonArray groups = new JsonArray();
        for (JsonObject g : list(a, "groups")) {
            JsonObject row = g.deepCopy();
            row.addProperty("status", g.get("isOpen").getAsInt());
            row.addProperty("statusName", g.get("isOpen").getAsInt() == 1 ? "已开启" : "未开启");
            row.addProperty("faq", "");
            groups.add(row);
        }
        group.add("list", groups);
        group.addProperty("title", "已保存到通讯录的群（" + groups.size() + "）");
        group.addProperty("updateTime", "");
        group.addProperty("notice", "请在微信中把群保存到通讯录，再刷新");
        JsonObject result = new JsonObject();
        result.add("group", group);
        result.add("wechatTimeLine", a.get("wechatTimeLine"));
        result.add("statusInfo", sendInfo(a));
        return result;
    }

    /** Starts sending to the groups switched on (and Moments), or stops it; both are kept. */
    static Object cloudSwitch(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        checkWechat(call, a);
        String on = call.require("switch");
        if ("0".equals(on)) {
            a.addProperty("sendStatus", 0);
            return new JsonObject();
        }
        int timeline = "1".equals(call.param("wechatTimeline")) ? 1 : 0;
        JsonArray chosen = call.param("groupIds").isEmpty() ? new JsonArray() : new JsonParser().parse(call.param("groupIds")).getAsJsonArray();
        int open = 0;
        for (JsonObject g : list(a, "groups")) {
            int isOpen = 0;
            for (JsonElement c : chosen) {
                if (Store.text(c.getAsJsonObject(), "groupId").equals(Store.text(g, "groupId"))) {
                    isOpen = c.getAsJsonObject().get("isOpen").getAsInt();
                }
            }
            g.addProperty("isOpen", isOpen);
            open += isOpen;
        }
        a.addProperty("wechatTimeLine", timeline);
        if (open == 0 && timeline == 0) throw new Refusal(Server.FAILED, "请先配置群和朋友圈");
        if (a.get("freeHoursLeft").getAsInt() <= 0 && a.get("balance").getAsBigDecimal().signum() <= 0) {
            throw new Refusal(Server.FAILED, "余额不足，请先充值");
        }
        a.addProperty("sendStatus", 1);
        return new JsonObject();
    }

    static Object cloudLogout(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        checkWechat(call, a);
        if (a.get("sendStatus").getAsInt() != 0) throw new Refusal(Server.FAILED, "请先停止发单");
        a.remove("wechat");
        return new JsonObject();
    }

    static Object cloudDeleteGroup(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        checkWechat(call, a);
        String groupId = call.require("groupId");
        JsonArray kept = new JsonArray();
        for (JsonObject g : list(a, "groups")) {
            if (!Store.text(g, "groupId").equals(groupId)) kept.add(g);
        }
        if (kept.size() == a.getAsJsonArray("groups").size()) throw new Refusal(Server.FAILED, "群不存在");
        a.add("groups", kept);
        return new JsonObject();
    }

    static Object cloudRebate(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        JsonObject rebate = a.getAsJsonObject("rebate").deepCopy();
        rebate.addProperty("countdown", a.get("freeHoursLeft").getAsLong() * 3600);
        rebate.add("banners", new JsonArray());
        rebate.addProperty("content", "发送商品链接给我，自动回复返利链接（推广位 " + Store.text(rebate, "pid") + "）");
        return rebate;
    }

    static Object cloudRebateSwitch(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        checkWechat(call, a);
        JsonObject rebate = a.getAsJsonObject("rebate");
        rebate.addProperty("isAutoCallBack", "1".equals(call.require("autoCallBack")) ? 1 : 0);
        rebate.addProperty("status", "1".equals(call.require("switch")) ? 1 : 0);
        return new JsonObject();
    }

    static Object cloudPublic(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        JsonObject pub = a.getAsJsonObject("public");
        JsonObject result = new JsonObject();
        result.add("status", pub.get("status"));
        result.add("isConfig", pub.get("isConfig"));
        result.addProperty("countdown", a.get("freeHoursLeft").getAsLong() * 3600);
        result.add("banners", new JsonArray());
        JsonObject config = new JsonObject();
        config.addProperty("appId", Store.text(pub, "appId"));
        config.addProperty("appSecret", Store.text(pub, "appSecret"));
        config.addProperty("unlockSecret", Store.text(pub, "unlockSecret"));
        config.addProperty("isChecked", pub.get("isConfig").getAsInt());
        result.add("configInfo", config);
        result.addProperty("serverHost", call.base() + "/wechat/public/" + userId(call.user()));
        result.addProperty("token", "tk" + userId(call.user()));
        result.addProperty("ip", "");
        result.addProperty("pid", Store.text(a.getAsJsonObject("rebate"), "pid"));
        result.addProperty("checkNote", "请在公众号后台填写服务器地址和令牌");
        return result;
    }

    static Object cloudSavePublic(Call call) throws Refusal {
        JsonObject pub = account(call, call.user()).getAsJsonObject("public");
        pub.addProperty("appId", call.require("wxAppId"));
        pub.addProperty("appSecret", call.require("appSecret"));
        pub.addProperty("unlockSecret", call.param("decryptSecret"));
        pub.addProperty("isConfig", 1);
        return new JsonObject();
    }

    static Object cloudPublicSwitch(Call call) throws Refusal {
        JsonObject pub = account(call, call.user()).getAsJsonObject("public");
        if (pub.get("isConfig").getAsInt() != 1) throw new Refusal(Server.FAILED, "请先配置公众号");
        pub.addProperty("status", "1".equals(call.require("switch")) ? 1 : 0);
        return new JsonObject();
    }

    static Object cloudBills(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> bills = list(a, "bills");
        for (int i = bills.size() - 1; i >= 0; i--) {
            JsonObject b = bills.get(i).deepCopy();
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.add(java.util.Calendar.DAY_OF_YEAR, -b.remove("daysAgo").getAsInt());
            b.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(day.getTime()));
            b.addProperty("battle", Store.text(a, "balance"));
            rows.add(b);
        }
        JsonObject page = call.store.page(rows, call.param("wp"), PAGE, "list");
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        page.addProperty("balance", Store.text(a, "balance"));
        return page;
    }

    static Object cloudChargeList(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        JsonObject result = new JsonObject();
        result.addProperty("balance", Store.text(a, "balance"));
        result.add("list", state(call, "cloud").get("chargeList").deepCopy());
        return result;
    }

    /** A top-up order for one of the offered amounts; it stays unpaid (no payment service). */
    static Object cloudPayOrder(Call call) throws Refusal {
        JsonObject a = account(call, call.user());
        String amount = call.require("amount");
        boolean offered = false;
        for (JsonObject c : list(state(call, "cloud"), "chargeList")) offered |= Store.text(c, "amount").equals(amount);
        if (!offered) throw new Refusal(Server.FAILED, "充值金额不正确");
        return chargeOrder(a, "cloud", amount, "wx");
    }

    /** An unpaid order kept on the account, with the charge the payment SDK is handed. */
    static JsonObject chargeOrder(JsonObject account, String kind, String amount, String channel) {
        if (!account.has("orders")) account.add("orders", new JsonArray());
        String orderNo = kind + System.nanoTime();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("amount", amount);
        order.addProperty("paid", false);
        account.getAsJsonArray("orders").add(order);
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + orderNo);
        charge.addProperty("order_no", orderNo);
        charge.addProperty("amount", new java.math.BigDecimal(amount).movePointRight(2).intValue());
        charge.addProperty("channel", channel);
        charge.addProperty("paid", false);
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", orderNo);
        result.add("charge", charge);
        result.add("sign", charge.deepCopy());
        result.addProperty("waitTime", 3);
        return result;
    }

    // ---- cloud sending v2 (yfd) ----

    /** The caller's v2 account; type 2 is the sending WeChat, 1 the crawling one. */
    static JsonObject yfdAccount(Call call, Store.User user) {
        JsonObject accounts = state(call, "yfd").getAsJsonObject("accounts");
        if (!accounts.has(userId(user))) {
            JsonObject a = new JsonObject();
            a.addProperty("daysLeft", 0);
            a.addProperty("invites", 0);
            a.addProperty("exchanged", false);
            a.add("groups", new JsonArray());
            a.add("crawlGroups", new JsonArray());
            accounts.add(userId(user), a);
        }
        return accounts.getAsJsonObject(userId(user));
    }

    static String side(int type) {
        return type == 1 ? "crawl" : "send";
    }

    static int type(Call call) throws Refusal {
        String type = call.require("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new Refusal(Server.FAILED, "类型不正确");
        return Integer.parseInt(type);
    }

    static JsonObject yfdWechat(JsonObject a, String side) {
        JsonElement w = a.get(side);
        return w == null || w.isJsonNull() ? null : w.getAsJsonObject();
    }

    static Object yfdConfig(Call call, boolean send) throws Refusal {
        JsonObject a = yfdAccount(call, call.user());
        int days = a.get("daysLeft").getAsInt();
        JsonObject result = new JsonObject();
        result.addProperty("sendStatus", days > 0 ? 1 : 0);
        result.addProperty("balance", days + "天");
        JsonObject wechat = yfdWechat(a, send ? "send" : "crawl");
        JsonObject login = new JsonObject();
        login.addProperty("status", wechat == null ? 0 : 1);
        login.addProperty("name", wechat == null ? "" : Store.text(wechat, "name"));
        login.addProperty("wxId", wechat == null ? "" : Store.text(wechat, "wxId"));
        login.addProperty("loginNotice", wechat == null ? "请扫码登录" + (send ? "发单" : "采集") + "微信" : "");
        result.add("loginInfo", login);
        if (wechat == null) {
            JsonObject tip = new JsonObject();
            tip.addProperty("title", "尚未登录微信");
            tip.addProperty("content", "登录后即可" + (send ? "把商品发到微信群" : "采集源群的商品"));
            result.add("initTip", tip);
        } else if (send) {
            JsonObject info = new JsonObject();
            JsonArray groups = a.getAsJsonArray("groups").deepCopy();
            int on = 0;
            for (JsonElement g : groups) on += g.getAsJsonObject().get("stauts").getAsInt();
            info.addProperty("percentage", on + "/" + groups.size());
            info.addProperty("limitTip", "最多可绑定 " + Math.max(groups.size(), 5) + " 个群");
            info.addProperty("bindWay", "在群里发送口令即可绑定");
            info.addProperty("sendTip", "");
            info.add("groupList", groups);
            result.add("sendInfo", info);
        } else {
            result.add("groupList", a.getAsJsonArray("crawlGroups").deepCopy());
        }
        result.addProperty("sendNotice", days > 0 ? "" : "剩余使用时间为0");
        return result;
    }

    /** Switches one bound group of the sending WeChat on or off (needs time left to switch on). */
    static Object yfdSwitch(Call call) throws Refusal {
        JsonObject a = yfdAccount(call, call.user());
        JsonObject wechat = yfdWechat(a, "send");
        if (wechat == null || !Store.text(wechat, "wxId").equals(call.require("wxId"))) throw new Refusal(Server.FAILED, "请先登录微信");
        String groupId = call.require("groupId");
        int on = "1".equals(call.require("switch")) ? 1 : 0;
        if (on == 1 && a.get("daysLeft").getAsInt() <= 0) throw new Refusal(Server.FAILED, "剩余使用时间为0，请先充值");
        for (JsonObject g : list(a, "groups")) {
            if (Store.text(g, "groupId").equals(groupId)) {
                g.addProperty("stauts", on);
                return new JsonObject();
            }
        }
        throw new Refusal(Server.FAILED, "群不存在");
    }

    static Object yfdQr(Call call) throws Refusal {
        JsonObject a = yfdAccount(call, call.user());
        int type = type(call);
        String code = call.store.newCode(8);
        a.addProperty("pendingQr" + type, code);
        JsonObject qr = new JsonObject();
        qr.addProperty("qrCode", call.base() + "/img/yfd/qr_" + code + ".png");
        qr.addProperty("wxId", "");
        qr.addProperty("loginInterval", 2);
        qr.addProperty("loginTimeout", 60);
        return qr;
    }

    static Object yfdCheckLogin(Call call) throws Refusal {
        JsonObject a = yfdAccount(call, call.user());
        int type = type(call);
        JsonObject result = new JsonObject();
        boolean in = yfdWechat(a, side(type)) != null;
        result.addProperty("loginStatus", in ? 1 : 0);
        result.addProperty("isBindGroup", in && a.getAsJsonArray(type == 1 ? "crawlGroups" : "groups").size() > 0 ? 1 : 0);
        result.addProperty("msg", in ? "" : "等待扫码");
        return result;
    }

    static Object yfdLogout(Call call) throws Refusal {
        JsonObject a = yfdAccount(call, call.user());
        int type = type(call);
        JsonObject wechat = yfdWechat(a, side(type));
        if (wechat == null || !Store.text(wechat, "wxId").equals(call.require("wxId"))) throw new Refusal(Server.FAILED, "微信未登录");
        a.add(side(type), com.google.gson.JsonNull.INSTANCE);
        return new JsonObject();
    }

    static Object yfdChargeList(Call call) throws Refusal {
        yfdAccount(call, call.user());
        JsonObject result = new JsonObject();
        result.add("amount", state(call, "yfd").get("unitPrice"));
        result.addProperty("tip", "邀请好友可免费获得使用时长");
        result.addProperty("tipLink", "");
        return result;
    }

    /** An order for months of sending time; the amount must match the price, and it stays unpaid. */
    static Object yfdPayOrder(Call call) throws Refusal {
        JsonObject a = yfdAccount(call, call.user());
        int months;
        try {
            months = Integer.parseInt(call.require("month"));
        } catch (NumberFormatException e) {
            throw new Refusal(Server.FAILED, "购买时长不正确");
        }
        if (months <= 0) throw new Refusal(Server.FAILED, "购买时长不正确");
        java.math.BigDecimal price = state(call, "yfd").get("unitPrice").getAsBigDecimal().movePointLeft(2).multiply(new java.math.BigDecimal(months));
        java.math.BigDecimal amount;
        try {
            amount = new java.math.BigDecimal(call.require("amount"));
        } catch (NumberFormatException e) {
            throw new Refusal(Server.FAILED, "金额不正确");
        }
        if (price.compareTo(amount) != 0) throw new Refusal(Server.FAILED, "金额不正确");
        String channel = "2".equals(call.require("channel")) ? "wx" : "alipay";
        JsonObject order = chargeOrder(a, "yfd", amount.toPlainString(), channel);
        JsonObject result = new JsonObject();
        result.add("charge", order.get("charge"));
        return result;
    }

    static Object yfdInvite(Call call) throws Refusal {
        JsonObject a = yfdAccount(call, call.user());
        JsonObject yfd = state(call, "yfd");
        int target = yfd.get("inviteTarget").getAsInt();
        int invites = a.get("invites").getAsInt();
        boolean exchanged = a.get("exchanged").getAsBoolean();
        JsonObject result = new JsonObject();
        result.addProperty("activityTime", "活动长期有效");
        result.addProperty("notice", "每邀请 " + target + " 位好友注册，可兑换 " + yfd.get("inviteDays").getAsInt() + " 天使用时长");
        result.addProperty("inviteNum", invites);
        result.addProperty("isExchange", !exchanged && invites >= target ? 1 : 0);
        result.addProperty("statusText", exchanged ? "已兑换" : invites >= target ? "可兑换" : "还差 " + (target - invites) + " 人");
        result.addProperty("buttonText", exchanged ? "已兑换" : "立即兑换");
        return result;
    }

    /** Turns enough invitations into sending days, once. */
    static Object yfdExchange(Call call) throws Refusal {
        JsonObject a = yfdAccount(call, call.user());
        JsonObject yfd = state(call, "yfd");
        if (a.get("exchanged").getAsBoolean()) throw new Refusal(Server.FAILED, "已兑换过");
        if (a.get("invites").getAsInt() < yfd.get("inviteTarget").getAsInt()) throw new Refusal(Server.FAILED, "邀请人数不足");
        a.addProperty("exchanged", true);
        a.addProperty("daysLeft", a.get("daysLeft").getAsInt() + yfd.get("inviteDays").getAsInt());
        return new JsonObject();
    }

    // ---- coupon-channel sale lists ----

    /** Whether an item belongs to a channel: 4 is 9.9 with free shipping, 15 free shipping, 2 all. */
    static boolean inChannel(JsonObject item, String type) {
        switch (type) {
            case "4": return item.get("price").getAsBigDecimal().compareTo(new java.math.BigDecimal("9.90")) <= 0
                    && item.get("freeShipping").getAsInt() == 1;
            case "15": return item.get("freeShipping").getAsInt() == 1;
            default: return true;
        }
    }

    static String channel(Call call) throws Refusal {
        String type = call.param("type").isEmpty() ? "2" : call.param("type");
        if (!state(call, "sale").getAsJsonObject("channels").has(type)) throw new Refusal(Server.FAILED, "频道不存在");
        return type;
    }

    /** The channel's banner resource: 13 the rankings, 12 the 9.9 channel. */
    static Object saleBanner(Call call) throws Refusal {
        String site = call.require("resourceSite");
        JsonObject result = new JsonObject();
        JsonArray banners = new JsonArray();
        if ("12".equals(site) || "13".equals(site)) {
            JsonObject b = new JsonObject();
            b.addProperty("image", call.base() + "/img/sale/banner_" + site + ".png");
            b.addProperty("link", "xsj://coupon_channel?type=" + ("13".equals(site) ? "2" : "4"));
            banners.add(b);
        }
        result.add("slideBanners", banners);
        return result;
    }

    /** The categories that hold items of the channel. */
    static Object saleCategories(Call call) throws Refusal {
        String type = channel(call);
        JsonObject sale = state(call, "sale");
        JsonArray tags = new JsonArray();
        for (JsonObject c : list(sale, "categories")) {
            for (JsonObject item : list(sale, "items")) {
                if (inChannel(item, type) && Store.text(item, "cid").equals(Store.text(c, "id"))) {
                    JsonObject tag = c.deepCopy();
                    tag.addProperty("title", Store.text(c, "name"));
                    tags.add(tag);
                    break;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("tags", tags);
        return result;
    }

    /**
     * One platform's items of the channel (and category), paged, in the order "sort" names as 513 sorts
     * (2 price up, 3 price down, 7 newest; best sellers first otherwise), the sort carried in the "wp" handed out
     * as the next page is asked for without it; prices as the rows cut them ("¥6.90").
     */
    static Object saleList(Call call, String platform, String cid) throws Refusal {
        String type = channel(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : list(state(call, "sale"), "items")) {
            if (!platform.equals(Store.text(item, "platform")) || !inChannel(item, type)) continue;
            if (!cid.isEmpty() && !cid.equals(Store.text(item, "cid"))) continue;
            found.add(item);
        }
        String wp = call.param("wp");
        String sort = StartApi.sort(call, found, "8");
        found.replaceAll(ZoneApi::listed);
        JsonObject page = call.store.page(found, wp.substring(wp.indexOf(':') + 1), PAGE, "couponItems");
        page.addProperty("wp", sort + ":" + Store.text(page, "wp"));
        page.addProperty("end", page.remove("isEnd").getAsInt() == 1);
        return page;
    }

    // ---- 0-yuan lottery ----

    static JsonObject activity(JsonObject win, String activityId) throws Refusal {
        for (JsonObject a : list(win, "activities")) {
            if (Store.text(a, "activityId").equals(activityId)) return a;
        }
        throw new Refusal(Server.FAILED, "活动不存在");
    }

    static boolean drawn(JsonObject a) {
        return a.has("winCode");
    }

    static boolean full(JsonObject a) {
        return a.get("number").getAsInt() >= a.get("total").getAsInt();
    }

    /** When a draw was held ("2026-12-14 12:00"), or when a waiting one is expected ("12月17日 18:00"). */
    static String drawTime(JsonObject a) {
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        return drawn(a) ? now.minusDays(a.get("drawnDaysAgo").getAsInt()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                : now.plusHours(a.get("hoursLeft").getAsInt()).format(DateTimeFormatter.ofPattern("MM月dd日 HH:mm"));
    }

    static int tickets(JsonObject win, Store.User user) {
        JsonElement n = win.getAsJsonObject("tickets").get(userId(user));
        return n == null ? 0 : n.getAsInt();
    }

    /** An activity as the prize list shows it, with its detail page on this host. */
    static JsonObject prize(Call call, JsonObject a) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"activityId", "title", "coverImage", "price", "oldPrice", "total", "number"}) {
            p.add(key, a.get(key));
        }
        JsonArray imgs = new JsonArray();
        imgs.add(Store.text(a, "coverImage"));
        p.add("imgs", imgs);
        p.addProperty("countdown", a.get("hoursLeft").getAsInt() * 3600);
        p.addProperty("url", call.base() + "/h5s/win/detail?activityId=" + Store.text(a, "activityId"));
        p.addProperty("itemUrl", call.base() + "/h5s/win/item?activityId=" + Store.text(a, "activityId"));
        return p;
    }

    static Object winIndex(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject win = state(call, "win");
        List<JsonObject> open = new ArrayList<>();
        int joined = 0;
        int waiting = 0;
        for (JsonObject a : list(win, "activities")) {
            if (!full(a)) open.add(prize(call, a));
            joined += a.get("number").getAsInt();
        }
        for (JsonObject e : list(win, "entries")) {
            if (Store.text(e, "userId").equals(userId(user)) && !drawn(activity(win, Store.text(e, "activityId")))) waiting++;
        }
        JsonObject page = call.store.page(open, call.param("wp"), PAGE, "list");
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        page.addProperty("rulesUrl", call.base() + Store.text(win, "rulesUrl"));
        page.addProperty("barrageUrl", call.base() + "/h5s/win/barrage");
        page.addProperty("remainCoupons", tickets(win, user));
        page.addProperty("totalCount", joined); // "累计参与 N 人": everyone's entries in all draws
        page.addProperty("lotteryCount", waiting); // "N 个待开奖": the caller's draws not drawn yet
        return page;
    }

    static String masked(Call call, String userId) {
        for (Store.User u : call.store.usersByPhone.values()) {
            if (userId(u).equals(userId)) return u.phone().substring(0, 3) + "****" + u.phone().substring(7);
        }
        return "";
    }

    /** Type 4: past draws with their winners; type 3: full draws waiting to be drawn. */
    static Object winRecords(Call call) throws Refusal {
        String type = call.require("type");
        JsonObject win = state(call, "win");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : list(win, "activities")) {
            if ("4".equals(type) ? !drawn(a) : !full(a) || drawn(a)) continue;
            JsonObject r = new JsonObject();
            for (String key : new String[]{"title", "coverImage", "price", "oldPrice", "total", "number"}) {
                r.addProperty(key, Store.text(a, key));
            }
            r.addProperty("dateLottery", drawn(a) ? a.get("drawnDaysAgo").getAsInt() + "天前开奖" : drawTime(a));
            r.addProperty("dayStart", drawn(a) ? drawTime(a) : "");
            r.addProperty("winUser", drawn(a) ? masked(call, Store.text(a, "winUserId")) : "");
            r.addProperty("code", drawn(a) ? Store.text(a, "winCode") : "");
            r.addProperty("itemUrl", call.base() + "/h5s/win/item?activityId=" + Store.text(a, "activityId"));
            r.addProperty("lotteryUrl", call.base() + "/h5s/win/lottery?activityId=" + Store.text(a, "activityId"));
            rows.add(r);
        }
        JsonObject page = call.store.page(rows, call.param("wp"), PAGE, "list");
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        return page;
    }

    /** The share card for a draw, with the caller's tickets left. */
    static Object winShare(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject win = state(call, "win");
        JsonObject a = activity(win, call.require("activityId"));
        JsonObject share = new JsonObject();
        share.addProperty("count", tickets(win, user));
        share.addProperty("img", call.base() + "/img/win/share_" + Store.text(a, "activityId") + "_" + userId(user) + ".png");
        share.addProperty("title", "0元抽" + Store.text(a, "title"));
        share.addProperty("msg", "好友扫码参与，你可得抽奖券");
        return share;
    }

    /** The first share of a day earns tickets, once. */
    static Object winShareFirst(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject win = state(call, "win");
        JsonObject shared = win.has("sharedFirst") ? win.getAsJsonObject("sharedFirst") : new JsonObject();
        win.add("sharedFirst", shared);
        JsonObject result = new JsonObject();
        boolean first = !shared.has(userId(user));
        if (first) {
            shared.addProperty(userId(user), true);
            win.getAsJsonObject("tickets").addProperty(userId(user), tickets(win, user) + win.get("firstShareTickets").getAsInt());
        }
        result.addProperty("count", tickets(win, user));
        result.addProperty("isFirst", first ? 1 : 0);
        result.addProperty("img", call.base() + "/img/win/qr_" + userId(user) + ".png"); // the caller's invitation card
        result.addProperty("title", "0元抽大奖");
        result.addProperty("msg", "好友扫码参与，你可得抽奖券");
        return result;
    }

    /**
     * Spends tickets on a draw, as WinResultActivity reads the status: 0 with the codes issued; 1
     * issued, but the draw filled up first (remainCount: the tickets it left unused); 4 when
     * tickets are short.
     */
    static Object winConfirm(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject win = state(call, "win");
        JsonObject a = activity(win, call.require("activityId"));
        int count;
        try {
            count = Integer.parseInt(call.require("treasureCount"));
        } catch (NumberFormatException e) {
            throw new Refusal(Server.FAILED, "抽奖券数量不正确");
        }
        if (count <= 0) throw new Refusal(Server.FAILED, "请选择抽奖券数量");
        if (full(a)) throw new Refusal(Server.FAILED, "本期参与人数已满");
        JsonObject result = new JsonObject();
        int left = tickets(win, user);
        if (count > left) {
            result.addProperty("status", 4);
            result.addProperty("remainCount", left);
            return result;
        }
        int asked = count;
        count = Math.min(count, a.get("total").getAsInt() - a.get("number").getAsInt());
        JsonObject entry = null;
        for (JsonObject e : list(win, "entries")) {
            if (Store.text(e, "userId").equals(userId(user)) && Store.text(e, "activityId").equals(Store.text(a, "activityId"))) entry = e;
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("userId", userId(user));
            entry.add("activityId", a.get("activityId"));
            entry.add("codes", new JsonArray());
            win.getAsJsonArray("entries").add(entry);
        }
        JsonArray codes = new JsonArray();
        for (int i = 0; i < count; i++) {
            int code = 100001 + a.get("number").getAsInt();
            a.addProperty("number", a.get("number").getAsInt() + 1);
            entry.getAsJsonArray("codes").add(code);
            codes.add(String.valueOf(code));
        }
        win.getAsJsonObject("tickets").addProperty(userId(user), left - count);
        result.addProperty("status", count < asked ? 1 : 0);
        result.addProperty("remainCount", count < asked ? asked - count : left - count);
        result.add("codes", codes);
        result.addProperty("qrImage", call.base() + "/img/win/qr_" + userId(user) + ".png");
        result.addProperty("extensionText", "邀请好友参与，中奖概率更高");
        result.addProperty("rulesUrl", call.base() + Store.text(win, "rulesUrl"));
        result.addProperty("rule", "每张抽奖券获得一个抽奖码");
        JsonArray more = new JsonArray();
        for (JsonObject o : list(win, "activities")) {
            if (!full(o) && o != a) more.add(prize(call, o));
        }
        result.add("list", more);
        return result;
    }

    /** The caller's draws; type 1 still open, 2 full and waiting, 3 drawn, 0 all. */
    static Object myWins(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject win = state(call, "win");
        String type = call.param("type");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject addresses = win.has("addresses") ? win.getAsJsonObject("addresses") : new JsonObject();
        for (JsonObject e : list(win, "entries")) {
            if (!Store.text(e, "userId").equals(userId(user))) continue;
            JsonObject a = activity(win, Store.text(e, "activityId"));
            int status = drawn(a) ? 3 : full(a) ? 2 : 1;
            if (!type.isEmpty() && !"0".equals(type) && !type.equals(String.valueOf(status))) continue;
            boolean winner = drawn(a) && Store.text(a, "winUserId").equals(userId(user));
            JsonObject r = new JsonObject();
            r.add("activityId", a.get("activityId"));
            r.addProperty("status", status);
            r.addProperty("title", Store.text(a, "title"));
            r.addProperty("coverImage", Store.text(a, "coverImage"));
            r.addProperty("price", Store.text(a, "price"));
            r.addProperty("originPrice", Store.text(a, "oldPrice"));
            r.addProperty("totalCount", a.get("total").getAsInt());
            r.addProperty("currentCount", a.get("number").getAsInt());
            r.addProperty("time", a.get("hoursLeft").getAsInt() * 3600);
            JsonArray codes = new JsonArray();
            for (JsonElement c : e.getAsJsonArray("codes")) {
                JsonObject code = new JsonObject();
                code.addProperty("code", c.getAsString());
                // WInCodeViewHolder: 1 抽奖中, 2 未中奖, 3 中奖码
                code.addProperty("status", !drawn(a) ? 1 : c.getAsString().equals(Store.text(a, "winCode")) ? 3 : 2);
                codes.add(code);
            }
            r.add("codeList", codes);
            r.addProperty("lotteryStatus", winner ? 1 : 0);
            r.addProperty("code", winner ? a.get("winCode").getAsInt() : 0);
            r.addProperty("hasAddress", addresses.has(userId(user) + "/" + Store.text(a, "activityId")) ? 1 : 0);
            r.addProperty("shipStatus", 0);
            r.addProperty("isTimeOver", 0);
            r.addProperty("dateLottery", drawn(a) ? a.get("drawnDaysAgo").getAsInt() + "天前开奖" : drawTime(a));
            r.addProperty("lotteryTime", drawn(a) ? drawTime(a) : "");
            r.addProperty("itemUrl", call.base() + "/h5s/win/item?activityId=" + Store.text(a, "activityId"));
            r.addProperty("lotteryUrl", call.base() + "/h5s/win/lottery?activityId=" + Store.text(a, "activityId"));
            r.addProperty("activityUrl", call.base() + "/h5s/win/detail?activityId=" + Store.text(a, "activityId"));
            rows.add(r);
        }
        JsonObject page = call.store.page(rows, call.param("wp"), PAGE, "list");
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        page.addProperty("ticketCount", tickets(win, user));
        page.addProperty("ruleUrl", call.base() + Store.text(win, "rulesUrl"));
        return page;
    }

    static JsonObject wonActivity(Call call, Store.User user) throws Refusal {
        JsonObject a = activity(state(call, "win"), call.require("activityId"));
        if (!drawn(a) || !Store.text(a, "winUserId").equals(userId(user))) throw new Refusal(Server.FAILED, "您未中奖");
        return a;
    }

    /** The prize address the caller gave for a draw they won (isConfirm 1 once given). */
    static Object winAddress(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject a = wonActivity(call, user);
        JsonObject win = state(call, "win");
        JsonObject result = new JsonObject();
        JsonElement saved = win.has("addresses") ? win.getAsJsonObject("addresses").get(userId(user) + "/" + Store.text(a, "activityId")) : null;
        if (saved != null) result.add("info", saved.deepCopy());
        result.addProperty("isConfirm", saved == null ? 0 : 1);
        result.addProperty("qq", Store.text(win, "qq"));
        return result;
    }

    static Object winAddAddress(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject a = wonActivity(call, user);
        JsonObject address = new JsonObject();
        address.addProperty("receiver", call.require("receiver"));
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) throw new Refusal(Server.FAILED, "手机号格式不正确");
        address.addProperty("phone", phone);
        address.addProperty("address", call.require("address"));
        address.addProperty("remark", call.param("remark"));
        JsonObject win = state(call, "win");
        if (!win.has("addresses")) win.add("addresses", new JsonObject());
        win.getAsJsonObject("addresses").add(userId(user) + "/" + Store.text(a, "activityId"), address);
        return new JsonObject();
    }
}
