// Stand-in backend: the cloud sending endpoints (com.belrilin.modules.cloud v1, api/1/...; yfd v2,
// api/2/...), the coupon-channel sale lists (salelist, api/5/...) and the 0-yuan lottery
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
     * and confirms: that WeChat account becomes the one the cloud sends from.
     */
    public static boolean confirmQr(Store store, String phone, String wxid, String nickName) {
        synchronized (store) {
            JsonObject s = STATE.get(store);
            Store.User user = store.user(phone);
            JsonObject a = s == null || user == null ? null
                    : s.getAsJsonObject("cloud").getAsJsonObject("accounts").getAsJsonObject(userId(user));
            if (a == null || !a.has("pendingQr")) return false;
            a.remove("pendingQr");
            JsonObject wechat = new JsonObject();
            wechat.addProperty("wxid", wxid);
            wechat.addProperty("nickName", nickName);
            a.add("wechat", wechat);
            return true;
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
        int entered = 0;
        int won = 0;
        for (JsonObject a : list(win, "activities")) {
            if (!full(a)) open.add(prize(call, a));
        }
        for (JsonObject e : list(win, "entries")) {
            if (!Store.text(e, "userId").equals(userId(user))) continue;
            entered++;
            JsonObject a = activity(win, Store.text(e, "activityId"));
            if (drawn(a) && Store.text(a, "winUserId").equals(userId(user))) won++;
        }
        JsonObject page = call.store.page(open, call.param("wp"), PAGE, "list");
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        page.addProperty("rulesUrl", call.base() + Store.text(win, "rulesUrl"));
        page.addProperty("barrageUrl", call.base() + "/h5s/win/barrage");
        page.addProperty("remainCoupons", tickets(win, user));
        page.addProperty("totalCount", entered);
        page.addProperty("lotteryCount", won);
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
            r.addProperty("dateLottery", drawn(a) ? a.get("drawnDaysAgo").getAsInt() + "天前开奖" : "即将开奖");
            r.addProperty("dayStart", "");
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
        return result;
    }

    /** Spends tickets on a draw: status 1 with the codes issued, or 4 when tickets are short. */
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
        result.addProperty("status", 1);
        result.addProperty("remainCount", left - count);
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
                code.addProperty("status", winner && c.getAsString().equals(Store.text(a, "winCode")) ? 1 : 0);
                codes.add(code);
            }
            r.add("codeList", codes);
            r.addProperty("lotteryStatus", winner ? 1 : 0);
            r.addProperty("code", winner ? a.get("winCode").getAsInt() : 0);
            r.addProperty("hasAddress", addresses.has(userId(user) + "/" + Store.text(a, "activityId")) ? 1 : 0);
            r.addProperty("shipStatus", 0);
            r.addProperty("isTimeOver", 0);
            r.addProperty("dateLottery", drawn(a) ? a.get("drawnDaysAgo").getAsInt() + "天前开奖" : "");
            r.addProperty("itemUrl", call.base() + "/h5s/win/item?activityId=" + Store.text(a, "activityId"));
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
