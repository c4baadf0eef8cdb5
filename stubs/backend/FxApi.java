// Stand-in backend: the distribution-income endpoints of com.belrilin.modules.fx. The income
// overview sums the caller's income records (fx.json, dated days before today) into today, this
// month, last month and last month's settled part, split into the caller's own orders and the
// team's; the platform balance pages the caller's bills and totals the unpaid ones; a payment
// sign is issued only for the caller's own unpaid bill, which stays unpaid (no payment service).
// Overview v2 (index, day/month detail and history) and the monthly income statement are
// worked out from the same records. Commission withdrawals to Alipay come off the settled
// income less refunds (a failed one, fx.json "withdrawals", gives its money back until it is
// applied again to a new account); binding an account needs the texted code; an Alipay
// authorisation code can't be checked here and is refused. Platform withdrawals come off
// "platform". Team v1/v2 and commission orders v1/v2 filter, search, sort and page the caller's
// "team" and "orders". A test's own call (settleBills) marks a user's bills paid on one backend.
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class FxApi {

    static final int BILLS_PER_PAGE = 10;
    static final JsonObject DATA = load();
    /** Per backend: the Alipay accounts bound ("alipay", "alipayName") and the withdrawals made. */
    static final Map<Store, JsonObject> STATE = new WeakHashMap<>();
    /** Withdrawals from this amount on (in fen) need the SMS code. */
    static final long WITHDRAW_SAFE_LIMIT = 100000;
    /** Withdrawal states as the withdrawal list shows them. */
    static final int CASHING = 2, FAILED = 7;
    /** A platform bill still to pay (the bill row shows its pay button); 0 is paid. */
    static final int UNPAID = 1;
    /** Users (of one backend) whose bills a test's own call has settled. */
    static final Set<Store.User> SETTLED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    static void register(Map<String, Handler> routes) {
        routes.put("api/4/fx/overview/dataV1", FxApi::overview);
        routes.put("api/4/fx/platform/balance", FxApi::balance);
        routes.put("api/4/fx/platform/getpayinfo", FxApi::payInfo);
        routes.put("api/4/fx/platform/paymentSign", FxApi::paymentSign);
        routes.put("api/6/fx/overview/index", FxApi::overviewIndex);
        routes.put("api/6/team/config", FxApi::teamConfig);
        routes.put("api/5/team/list", FxApi::teamV1);
        routes.put("api/6/fx/order/config", FxApi::orderConfig);
        routes.put("api/6/fx/order/index", call -> orderList(call, "1"));
        routes.put("api/6/fx/zyorder/index", call -> orderList(call, "2"));
        routes.put("api/6/team/list", FxApi::teamList);
        routes.put("api/4/fx/zyorder/filter", FxApi::orderFilterV1);
        routes.put("api/5/fx/order/index", call -> orderListV1(call, "1"));
        routes.put("api/5/fx/zyorder/index", call -> orderListV1(call, "2"));
        routes.put("api/4/fx/platform/withdraw", FxApi::platformWithdraw);
        routes.put("api/4/fx/overview/data", FxApi::cashOverview);
        routes.put("api/4/fx/overview/incomeList", FxApi::incomeList);
        routes.put("api/1/fx/overview/incodeDetail", FxApi::incomeList);
        routes.put("api/1/fx/fee/applyDetail", FxApi::applyDetail);
        routes.put("api/1/fx/fee/getAliInfo", FxApi::aliInfo);
        routes.put("api/1/fx/fee/applyAccount", FxApi::applyAccount);
        routes.put("api/1/fx/auth/getAlipayInfo", FxApi::alipayAuth);
        routes.put("api/1/fx/fee/getCaptcha", FxApi::feeCaptcha);
        routes.put("api/1/fx/fee/bindAliAccount", FxApi::bindAliAccount);
        routes.put("api/4/fx/platform/bindPayInfo", FxApi::bindPayInfo);
        routes.put("api/1/fx/fee/bindAlipay", FxApi::bindAuthorisedAlipay);
        routes.put("api/1/fx/fee/reApply", FxApi::reApply);
        routes.put("api/3/fx/overview/incomeDetail/", FxApi::incomeDetail);
        routes.put("api/3/fx/overview/incomeDetail", FxApi::incomeDetail);
        routes.put("api/6/fx/overview/config", FxApi::overviewConfig);
        routes.put("api/6/fx/overview/detail", FxApi::overviewDetail);
        routes.put("api/6/fx/overview/history", FxApi::overviewHistory);
    }

    static JsonObject load() {
        try (Reader in = new InputStreamReader(
                FxApi.class.getResourceAsStream("/backend/fx.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/fx.json not on the class path", e);
        }
    }

    static List<JsonObject> of(String key, Store.User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray(key)) {
            if (Store.text(e.getAsJsonObject(), "userId").equals(Store.text(user.info, "userId"))) {
                JsonObject row = e.getAsJsonObject();
                if (key.equals("bills") && SETTLED.contains(user)) {
                    row = row.deepCopy();
                    row.addProperty("status", 0);
                }
                found.add(row);
            }
        }
        return found;
    }

    /** A test's own call, as a payment would be: the user's platform bills are paid (Ping++ pays none). */
    public static void settleBills(Store store, String phone) {
        SETTLED.add(store.user(phone));
    }

    static Store.User agent(Call call) throws Refusal {
        Store.User user = call.user();
        if (user.info.get("isAgent").getAsInt() != 1) throw new Refusal(Server.FAILED, "您还不是代理");
        return user;
    }

    /** 0 today, 1 this month, 2 last month, 3 last month settled: whether a record counts there. */
    static boolean inPeriod(JsonObject record, int period) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -record.get("daysAgo").getAsInt());
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - day.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - day.get(Calendar.MONTH);
        switch (period) {
            case 0: return record.get("daysAgo").getAsInt() == 0;
            case 1: return months == 0;
            case 2: return months == 1;
            default: return months == 1 && record.get("settled").getAsBoolean();
        }
    }

    static Object overview(Call call) throws Refusal {
        List<JsonObject> records = of("income", agent(call));
        String[] keys = {"today", "month", "lastMonth", "lastMonthSettle"};
        JsonObject overview = new JsonObject();
        JsonObject total = new JsonObject();
        BigDecimal grand = BigDecimal.ZERO;
        for (JsonObject r : records) grand = grand.add(r.get("fee").getAsBigDecimal());
        for (int p = 0; p < keys.length; p++) {
            JsonObject item = new JsonObject();
            BigDecimal sum = BigDecimal.ZERO;
            for (boolean own : new boolean[]{true, false}) {
                Map<String, JsonObject> counts = new LinkedHashMap<>();
                for (JsonObject r : records) {
                    if (!inPeriod(r, p) || r.get("own").getAsBoolean() != own) continue;
                    JsonObject c = counts.get(Store.text(r, "kind"));
                    if (c == null) {
                        c = new JsonObject();
                        c.addProperty("orderName", Store.text(r, "kind"));
                        c.addProperty("orderValue", 0);
                        c.addProperty("effectValue", "0.00");
                        counts.put(Store.text(r, "kind"), c);
                    }
                    c.addProperty("orderValue", c.get("orderValue").getAsInt() + r.get("orders").getAsInt());
                    c.addProperty("effectValue", c.get("effectValue").getAsBigDecimal().add(r.get("fee").getAsBigDecimal()).setScale(2).toPlainString());
                    sum = sum.add(r.get("fee").getAsBigDecimal());
                }
                JsonArray list = new JsonArray();
                for (JsonObject c : counts.values()) list.add(c);
                JsonObject title = new JsonObject();
                title.addProperty("orderTitle", own ? "我的订单" : "团队订单");
                title.addProperty("incomeTitle", "预估收入");
                item.add(own ? "mineCount" : "otherCount", list);
                item.add(own ? "myTtile" : "ortherTitle", title);
            }
            overview.add(keys[p], item);
            total.addProperty(keys[p], sum.setScale(2).toPlainString());
        }
        JsonObject result = new JsonObject();
        result.add("overview", overview);
        result.add("total", total);
        result.addProperty("grandTotalFee", grand.setScale(2).toPlainString());
        return result;
    }

    static Object balance(Call call) throws Refusal {
        List<JsonObject> bills = new ArrayList<>();
        BigDecimal unpaid = BigDecimal.ZERO;
        for (JsonObject b : of("bills", agent(call))) {
            JsonObject bill = b.deepCopy();
            boolean open = bill.get("status").getAsInt() == UNPAID;
            if (open) unpaid = unpaid.add(bill.get("amount").getAsBigDecimal());
            bill.addProperty("statusName", open ? "待缴费" : "已缴费");
            bill.addProperty("statusColor", open ? "#FFE83A3A" : "#FF999999");
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, -bill.remove("daysAgo").getAsInt());
            bill.addProperty("timeStamp", day.getTimeInMillis() / 1000);
            bills.add(bill);
        }
        JsonObject page = listPage(call, bills);
        page.addProperty("amount", unpaid.setScale(2).toPlainString());
        return page;
    }

    static Object payInfo(Call call) throws Refusal {
        Store.User user = agent(call);
        JsonObject info = new JsonObject();
        info.addProperty("alipayAccount", Store.text(state(call).getAsJsonObject("alipay"), Store.text(user.info, "userId")));
        info.addProperty("alipayName", Store.text(state(call).getAsJsonObject("alipayName"), Store.text(user.info, "userId")));
        info.addProperty("money", platformMoney(call, user).toPlainString());
        return info;
    }

    static Object paymentSign(Call call) throws Refusal {
        Store.User user = agent(call);
        String billId = call.require("billId");
        String channel = call.require("channel");
        for (JsonObject b : of("bills", user)) {
            if (!Store.text(b, "id").equals(billId)) continue;
            if (b.get("status").getAsInt() != UNPAID) throw new Refusal(Server.FAILED, "账单已缴清");
            JsonObject sign = new JsonObject();
            sign.addProperty("id", "ch_" + billId + "_" + System.nanoTime());
            sign.addProperty("amount", b.get("amount").getAsString());
            sign.addProperty("channel", channel);
            sign.addProperty("paid", false);
            JsonObject result = new JsonObject();
            result.addProperty("orderNo", "bill" + billId);
            result.add("sign", sign);
            return result;
        }
        throw new Refusal(Server.FAILED, "账单不存在");
    }

    /** The record's day as yyyy-MM-dd, or its month as yyyy-MM when type is "month". */
    static String dateOf(JsonObject record, String type) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -record.get("daysAgo").getAsInt());
        return new SimpleDateFormat("month".equals(type) ? "yyyy-MM" : "yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    /** [[estimated income, sum], [paid orders, count]] over the records. */
    static JsonArray estimate(List<JsonObject> records) {
        BigDecimal sum = BigDecimal.ZERO;
        int orders = 0;
        for (JsonObject r : records) {
            sum = sum.add(r.get("fee").getAsBigDecimal());
            orders += r.get("orders").getAsInt();
        }
        JsonArray rows = new JsonArray();
        rows.add(row("预估收益", sum.setScale(2).toPlainString()));
        rows.add(row("付款笔数", String.valueOf(orders)));
        return rows;
    }

    static JsonArray row(String... cells) {
        JsonArray row = new JsonArray();
        for (String c : cells) row.add(c);
        return row;
    }

    static List<JsonObject> inPeriodOf(List<JsonObject> records, int period) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records) if (inPeriod(r, period)) found.add(r);
        return found;
    }

    static Object overviewIndex(Call call) throws Refusal {
        List<JsonObject> records = of("income", agent(call));
        BigDecimal grand = BigDecimal.ZERO;
        BigDecimal waiting = BigDecimal.ZERO;
        for (JsonObject r : records) {
            grand = grand.add(r.get("fee").getAsBigDecimal());
            if (!r.get("settled").getAsBoolean()) waiting = waiting.add(r.get("fee").getAsBigDecimal());
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalFee", grand.setScale(2).toPlainString());
        result.addProperty("totalFeeTitle", "累计预估收益(元)");
        JsonArray settle = new JsonArray();
        settle.add(row("本月预估", estimate(inPeriodOf(records, 1)).get(0).getAsJsonArray().get(1).getAsString()));
        settle.add(row("上月预估", estimate(inPeriodOf(records, 2)).get(0).getAsJsonArray().get(1).getAsString()));
        settle.add(row("待结算", waiting.setScale(2).toPlainString()));
        result.add("settle", settle);
        result.add("today", estimate(inPeriodOf(records, 0)));
        result.add("thisMonth", estimate(inPeriodOf(records, 1)));
        return result;
    }

    /** The detail filters beyond the date: whose orders ("source"). */
    static Object overviewConfig(Call call) throws Refusal {
        agent(call);
        JsonArray options = new JsonArray();
        String[][] sources = {{"全部", ""}, {"我的订单", "own"}, {"团队订单", "team"}};
        for (String[] o : sources) {
            JsonObject option = new JsonObject();
            option.addProperty("name", o[0]);
            option.addProperty("value", o[1]);
            options.add(option);
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("filterName", "订单来源");
        filter.addProperty("queryName", "source");
        filter.add("options", options);
        JsonArray filters = new JsonArray();
        filters.add(filter);
        JsonObject result = new JsonObject();
        result.add("filters", filters);
        return result;
    }

    /** One day or month (type, date): the estimate and one row per order kind, by source. */
    static Object overviewDetail(Call call) throws Refusal {
        List<JsonObject> records = of("income", agent(call));
        String type = call.require("type");
        String date = call.require("date");
        String source = call.param("source");
        List<JsonObject> found = new ArrayList<>();
        Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
        for (JsonObject r : records) {
            if (!dateOf(r, type).equals(date)) continue;
            if (!source.isEmpty() && r.get("own").getAsBoolean() != "own".equals(source)) continue;
            found.add(r);
            kinds.computeIfAbsent(Store.text(r, "kind"), k -> new ArrayList<>()).add(r);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> k : kinds.entrySet()) {
            JsonArray e = estimate(k.getValue());
            list.add(row(k.getKey(), e.get(1).getAsJsonArray().get(1).getAsString(), e.get(0).getAsJsonArray().get(1).getAsString()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("title", date);
        result.add("estimate", estimate(found));
        result.add("list", list);
        return result;
    }

    /** Each day or month (type) with income, latest first, up to date when one is given. */
    static Object overviewHistory(Call call) throws Refusal {
        List<JsonObject> records = of("income", agent(call));
        String type = call.require("type");
        String date = call.param("date");
        Map<String, List<JsonObject>> units = new TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject r : records) {
            String unit = dateOf(r, type);
            if (!date.isEmpty() && unit.compareTo(date) > 0) continue;
            units.computeIfAbsent(unit, k -> new ArrayList<>()).add(r);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> u : units.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("title", u.getKey());
            item.addProperty("unitTime", u.getKey());
            item.add("list", estimate(u.getValue()));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /**
     * One month's income statement: feeId is the month (yyyyMM). Taobao and self-run orders are
     * summed apart; it is settled when every record of the month is.
     */
    static Object incomeDetail(Call call) throws Refusal {
        List<JsonObject> records = of("income", agent(call));
        String feeId = call.require("feeId");
        BigDecimal[] taobao = {BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal[] ziying = {BigDecimal.ZERO, BigDecimal.ZERO};
        boolean settled = true;
        boolean exists = false;
        for (JsonObject r : records) {
            if (!dateOf(r, "month").replace("-", "").equals(feeId)) continue;
            exists = true;
            settled &= r.get("settled").getAsBoolean();
            BigDecimal[] sum = "自营订单".equals(Store.text(r, "kind")) ? ziying : taobao;
            sum[0] = sum[0].add(r.get("fee").getAsBigDecimal());
            if (r.has("refund")) sum[1] = sum[1].add(r.get("refund").getAsBigDecimal());
        }
        if (!exists) throw new Refusal(Server.FAILED, "收入记录不存在");
        JsonObject result = new JsonObject();
        result.add("taobao", income(taobao));
        result.add("ziying", income(ziying));
        result.addProperty("totalIncome", taobao[0].subtract(taobao[1]).add(ziying[0]).subtract(ziying[1]).setScale(2).toPlainString());
        result.addProperty("status", settled ? 1 : 0);
        result.addProperty("cashTip", settled ? "已结算" : "待结算");
        result.addProperty("time", feeId.substring(0, 4) + "年" + Integer.parseInt(feeId.substring(4)) + "月");
        result.addProperty("isExist", 1);
        return result;
    }

    static JsonObject income(BigDecimal[] sum) {
        JsonObject item = new JsonObject();
        item.addProperty("amount", sum[0].setScale(2).toPlainString());
        item.addProperty("protectionAmount", sum[1].setScale(2).toPlainString());
        item.addProperty("income", sum[0].subtract(sum[1]).setScale(2).toPlainString());
        return item;
    }

    static synchronized JsonObject state(Call call) {
        return STATE.computeIfAbsent(call.store, s -> {
            JsonObject state = new JsonObject();
            state.add("alipay", DATA.getAsJsonObject("alipay").deepCopy());
            state.add("alipayName", DATA.getAsJsonObject("alipayName").deepCopy());
            state.add("withdrawals", DATA.getAsJsonArray("withdrawals").deepCopy());
            state.add("platformWithdrawn", new JsonObject());
            return state;
        });
    }

    static List<JsonObject> withdrawals(Call call, Store.User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state(call).getAsJsonArray("withdrawals")) {
            if (Store.text(e.getAsJsonObject(), "userId").equals(Store.text(user.info, "userId"))) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** Settled income less refunds, less what was withdrawn. */
    static BigDecimal withdrawable(Call call, Store.User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : of("income", user)) {
            if (!r.get("settled").getAsBoolean()) continue;
            sum = sum.add(r.get("fee").getAsBigDecimal());
            if (r.has("refund")) sum = sum.subtract(r.get("refund").getAsBigDecimal());
        }
        for (JsonObject w : withdrawals(call, user)) {
            if (w.get("status").getAsInt() != FAILED) sum = sum.subtract(w.get("num").getAsBigDecimal());
        }
        return sum.setScale(2);
    }

    static JsonObject listPage(Call call, List<JsonObject> items) {
        JsonObject page = call.store.page(items, call.param("wp"), BILLS_PER_PAGE, "list");
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        return page;
    }

    static Object cashOverview(Call call) throws Refusal {
        JsonObject result = new JsonObject();
        result.addProperty("cashNum", withdrawable(call, agent(call)).toPlainString());
        return result;
    }

    static Object incomeList(Call call) throws Refusal {
        List<JsonObject> rows = new ArrayList<>();
        int id = 0;
        for (JsonObject r : of("income", agent(call))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(++id));
            row.addProperty("title", Store.text(r, "kind"));
            row.addProperty("amount", "+" + r.get("fee").getAsBigDecimal().setScale(2).toPlainString());
            row.addProperty("logtime", dateOf(r, "day"));
            rows.add(row);
        }
        return listPage(call, rows);
    }

    static Object applyDetail(Call call) throws Refusal {
        Store.User user = agent(call);
        List<JsonObject> rows = withdrawals(call, user);
        BigDecimal applied = BigDecimal.ZERO;
        for (JsonObject w : rows) {
            if (w.get("status").getAsInt() != FAILED) applied = applied.add(w.get("num").getAsBigDecimal());
        }
        JsonObject page = listPage(call, rows);
        page.addProperty("applyTotal", applied.setScale(2).toPlainString());
        page.addProperty("noApplyTotal", withdrawable(call, user).toPlainString());
        return page;
    }

    static Object aliInfo(Call call) throws Refusal {
        Store.User user = agent(call);
        String userId = Store.text(user.info, "userId");
        String account = Store.text(state(call).getAsJsonObject("alipay"), userId);
        String balance = withdrawable(call, user).toPlainString();
        JsonObject info = new JsonObject();
        info.addProperty("isBind", account.isEmpty() ? 0 : 1);
        info.addProperty("aliAccount", account);
        info.addProperty("name", Store.text(state(call).getAsJsonObject("alipayName"), userId));
        info.addProperty("canApplyAccount", balance);
        info.addProperty("withdrawSafeLimit", WITHDRAW_SAFE_LIMIT);
        info.addProperty("tipMsg", "可提现金额" + balance + "元");
        info.addProperty("hint", "提现到账时间以支付宝为准");
        info.addProperty("bindWay", 1);
        info.addProperty("authInfo", "apiname=com.alipay.account.auth&target_id=" + userId);
        return info;
    }

    /** A withdrawal of num to the bound account; from the safe limit on, the SMS code must match. */
    static Object applyAccount(Call call) throws Refusal {
        Store.User user = agent(call);
        BigDecimal num;
        try {
            num = new BigDecimal(call.require("num")).setScale(2, BigDecimal.ROUND_DOWN);
        } catch (NumberFormatException e) {
            throw new Refusal(Server.FAILED, "提现金额有误");
        }
        if (num.signum() <= 0) throw new Refusal(Server.FAILED, "提现金额有误");
        if (num.compareTo(withdrawable(call, user)) > 0) throw new Refusal(Server.FAILED, "可提现金额不足");
        String userId = Store.text(user.info, "userId");
        String account = Store.text(state(call).getAsJsonObject("alipay"), userId);
        if (account.isEmpty()) throw new Refusal(102601, "请先绑定支付宝账号");
        if (num.movePointRight(2).longValue() >= WITHDRAW_SAFE_LIMIT) {
            if (!call.require("code").equals(call.store.smsOutbox.remove(user.phone()))) throw new Refusal(Server.FAILED, "验证码错误");
        }
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        w.addProperty("id", String.valueOf(state(call).getAsJsonArray("withdrawals").size() + 1));
        w.addProperty("num", num.toPlainString());
        w.addProperty("name", Store.text(state(call).getAsJsonObject("alipayName"), userId));
        w.addProperty("account", account);
        w.addProperty("accountHide", account.replaceAll("^(.{0,3}).*(@.*)?$", "$1****$2"));
        w.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date()));
        w.addProperty("status", CASHING);
        state(call).getAsJsonArray("withdrawals").add(w);
        return new JsonObject();
    }

    /** The Alipay authorisation code can't be checked here (no Alipay service): it is refused. */
    static Object alipayAuth(Call call) throws Refusal {
        agent(call);
        call.require("code");
        throw new Refusal(Server.FAILED, "支付宝授权失败");
    }

    static Object feeCaptcha(Call call) throws Refusal {
        Store.User user = agent(call);
        call.store.smsOutbox.put(user.phone(), call.store.newCode(4));
        JsonObject result = new JsonObject();
        result.addProperty("msg", "验证码已发送");
        return result;
    }

    static Object bindAliAccount(Call call) throws Refusal {
        Store.User user = agent(call);
        String name = call.require("name");
        String account = call.require("aliAccount");
        if (!call.require("code").equals(call.store.smsOutbox.get(user.phone()))) throw new Refusal(Server.FAILED, "验证码错误");
        call.store.smsOutbox.remove(user.phone());
        state(call).getAsJsonObject("alipay").addProperty(Store.text(user.info, "userId"), account);
        state(call).getAsJsonObject("alipayName").addProperty(Store.text(user.info, "userId"), name);
        JsonObject result = new JsonObject();
        result.addProperty("msg", "绑定成功");
        return result;
    }

    /**
     * The account platform money is paid to (real name, ID card, Alipay account; the texted code
     * must match): it becomes the bound account. The answer's state, as 655 tells it: 1 bound,
     * 2 bound and authorised.
     */
    static Object bindPayInfo(Call call) throws Refusal {
        Store.User user = agent(call);
        call.require("idCard");
        String name = call.require("alipayName");
        String account = call.require("alipayAccount");
        if (!call.require("code").equals(call.store.smsOutbox.get(user.phone()))) throw new Refusal(Server.FAILED, "验证码错误");
        call.store.smsOutbox.remove(user.phone());
        state(call).getAsJsonObject("alipay").addProperty(Store.text(user.info, "userId"), account);
        state(call).getAsJsonObject("alipayName").addProperty(Store.text(user.info, "userId"), name);
        AppModuleApi.state(user).addProperty("aliAccount", account);
        return AppModuleApi.checkAccountState(call);
    }

    /**
     * 676: binds the account that Alipay authorised (675) once the texted code matches. No
     * authorisation can be had here (675 refuses every code), so none is on record to bind.
     */
    static Object bindAuthorisedAlipay(Call call) throws Refusal {
        Store.User user = agent(call);
        if (!call.require("code").equals(call.store.smsOutbox.get(user.phone()))) throw new Refusal(Server.FAILED, "验证码错误");
        throw new Refusal(Server.FAILED, "请先完成支付宝授权");
    }

    /**
     * A failed withdrawal (feeId) applied again to the account given, which becomes the bound
     * one; the texted code is checked when the screen sends one (the older screen sends none).
     */
    static Object reApply(Call call) throws Refusal {
        Store.User user = agent(call);
        String account = call.require("account");
        String name = call.require("accountName");
        JsonObject failed = null;
        for (JsonObject w : withdrawals(call, user)) {
            if (Store.text(w, "id").equals(call.param("feeId")) && w.get("status").getAsInt() == FAILED) failed = w;
        }
        if (failed == null) throw new Refusal(Server.FAILED, "该提现无需重新申请");
        if (call.params.containsKey("code") && !call.param("code").equals(call.store.smsOutbox.remove(user.phone()))) {
            throw new Refusal(Server.FAILED, "验证码错误");
        }
        if (failed.get("num").getAsBigDecimal().compareTo(withdrawable(call, user)) > 0) throw new Refusal(Server.FAILED, "可提现金额不足");
        failed.addProperty("name", name);
        failed.addProperty("account", account);
        failed.addProperty("accountHide", account.replaceAll("^(.{0,3}).*(@.*)?$", "$1****$2"));
        failed.addProperty("status", CASHING);
        failed.remove("refusal");
        state(call).getAsJsonObject("alipay").addProperty(Store.text(user.info, "userId"), account);
        state(call).getAsJsonObject("alipayName").addProperty(Store.text(user.info, "userId"), name);
        return new JsonObject();
    }

    /** The platform balance (fx.json "platform") less what was withdrawn from it. */
    static BigDecimal platformMoney(Call call, Store.User user) {
        String userId = Store.text(user.info, "userId");
        String money = Store.text(DATA.getAsJsonObject("platform"), userId);
        String withdrawn = Store.text(state(call).getAsJsonObject("platformWithdrawn"), userId);
        return new BigDecimal(money.isEmpty() ? "0" : money).subtract(new BigDecimal(withdrawn.isEmpty() ? "0" : withdrawn)).setScale(2);
    }

    static Object platformWithdraw(Call call) throws Refusal {
        Store.User user = agent(call);
        BigDecimal num;
        try {
            num = new BigDecimal(call.require("num")).setScale(2, BigDecimal.ROUND_DOWN);
        } catch (NumberFormatException e) {
            throw new Refusal(Server.FAILED, "提现金额有误");
        }
        if (num.signum() <= 0) throw new Refusal(Server.FAILED, "提现金额有误");
        BigDecimal money = platformMoney(call, user);
        if (num.compareTo(money) > 0) throw new Refusal(Server.FAILED, "余额不足，最多可提现" + money.toPlainString() + "元");
        if (Store.text(state(call).getAsJsonObject("alipay"), Store.text(user.info, "userId")).isEmpty()) {
            throw new Refusal(102601, "请先绑定支付宝账号");
        }
        state(call).getAsJsonObject("platformWithdrawn").addProperty(Store.text(user.info, "userId"),
                DATA.getAsJsonObject("platform").get(Store.text(user.info, "userId")).getAsBigDecimal().subtract(money).add(num).toPlainString());
        return new JsonObject();
    }

    static JsonArray options(String[][] pairs) {
        JsonArray options = new JsonArray();
        for (String[] o : pairs) {
            JsonObject option = new JsonObject();
            option.addProperty("name", o[0]);
            option.addProperty("value", o[1]);
            options.add(option);
        }
        return options;
    }

    static JsonObject filter(String name, String query, String[][] pairs) {
        JsonObject filter = new JsonObject();
        filter.addProperty("filterName", name);
        filter.addProperty("queryName", query);
        filter.add("options", options(pairs));
        return filter;
    }

    static Object teamConfig(Call call) throws Refusal {
        Store.User user = agent(call);
        JsonObject result = new JsonObject();
        int count = of("team", user).size();
        result.addProperty("notice", "共" + count + "位团队成员");
        String inviter = Store.text(user.info, "inviterName");
        result.addProperty("myInviter", inviter);
        result.add("sortFields", options(new String[][]{{"注册时间", "regTime"}, {"订单数", "orders"}}));
        JsonArray filters = new JsonArray();
        filters.add(filter("成员关系", "relation", new String[][]{{"全部", ""}, {"直属成员", "direct"}, {"间接成员", "indirect"}}));
        result.add("filters", filters);
        return result;
    }

    /** The caller's team members, filtered by relation and keyword (name or phone), sorted, paged. */
    static Object teamList(Call call) throws Refusal {
        List<JsonObject> members = new ArrayList<>();
        String relation = call.param("relation");
        String keyword = call.param("keyword");
        for (JsonObject m : of("team", agent(call))) {
            if (!relation.isEmpty() && !relation.equals(Store.text(m, "relation"))) continue;
            if (!keyword.isEmpty() && !Store.text(m, "name").contains(keyword) && !Store.text(m, "phone").contains(keyword)) continue;
            members.add(m);
        }
        boolean byOrders = "orders".equals(call.param("sortField"));
        members.sort((a, b) -> byOrders ? b.get("orders").getAsInt() - a.get("orders").getAsInt()
                : a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : members) {
            JsonObject row = new JsonObject();
            String phone = Store.text(m, "phone");
            row.addProperty("name", Store.text(m, "name"));
            row.addProperty("phone", phone);
            row.addProperty("phoneText", phone.substring(0, 3) + "****" + phone.substring(7));
            row.addProperty("headImage", "");
            row.addProperty("regTime", dateOf(m, "day"));
            row.addProperty("link", "");
            row.add("tags", new JsonArray());
            rows.add(row);
        }
        JsonObject page = call.store.page(rows, call.param("wp"), BILLS_PER_PAGE, "agents");
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        page.addProperty("notice", "");
        return page;
    }

    /** Order tabs (whose orders) and the status filter; type 1 Taobao orders, 2 self-run. */
    static Object orderConfig(Call call) throws Refusal {
        agent(call);
        call.require("type");
        JsonObject result = new JsonObject();
        result.add("type", options(new String[][]{{"全部", "0"}, {"我的订单", "1"}, {"团队订单", "2"}}));
        JsonArray filters = new JsonArray();
        filters.add(filter("订单状态", "statusRole", new String[][]{{"有效订单", "1"}, {"维权订单", "2"}}));
        result.add("filters", filters);
        return result;
    }

    /**
     * The caller's commission orders of one source: by tab (type 0 all, 1 own, 2 team), status
     * (statusRole 1 valid, 2 rights-protection) and order number, newest first, paged.
     */
    static Object orderList(Call call, String source) throws Refusal {
        String type = call.param("type");
        String role = call.param("statusRole");
        String orderNo = call.param("orderNo");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject o : of("orders", agent(call))) {
            if (!source.equals(Store.text(o, "source"))) continue;
            if (type.equals("1") && !o.get("own").getAsBoolean() || type.equals("2") && o.get("own").getAsBoolean()) continue;
            boolean refunded = o.has("refundFee");
            if (role.equals("2") != refunded && !role.isEmpty()) continue;
            if (!orderNo.isEmpty() && !Store.text(o, "orderNo").contains(orderNo)) continue;
            JsonObject row = o.deepCopy();
            row.addProperty("orderNum", Store.text(o, "orderNo"));
            row.addProperty("subOrderNo", Store.text(o, "orderNo"));
            if (refunded) row.addProperty("refundAmount", Store.text(o, "refundFee"));
            row.addProperty("bargainTime", dateOf(row, "day"));
            row.addProperty("createTime", dateOf(row, "day"));
            row.addProperty("statusName", refunded ? "维权" : new String[]{"", "已付款", "已结算", "已失效"}[o.get("status").getAsInt()]);
            row.addProperty("statusNameColor", refunded ? "#FFE83A3A" : "#FF00BE27");
            pay = pay.add(o.get("bargainPrice").getAsBigDecimal());
            income = income.add(o.get("income").getAsBigDecimal());
            rows.add(row);
        }
        rows.sort((a, b) -> a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
        JsonObject page = listPage(call, rows);
        page.addProperty("orderItemNum", rows.size());
        page.addProperty("payAmount", pay.setScale(2).toPlainString());
        page.addProperty("preAmount", income.setScale(2).toPlainString());
        return page;
    }

    /** Self-run orders v1: a sort per platform of the caller's self-run orders, then rights-protection. */
    static Object orderFilterV1(Call call) throws Refusal {
        Map<String, JsonObject> sorts = new LinkedHashMap<>();
        for (JsonObject o : of("orders", agent(call))) {
            String platform = Store.text(o, "sourceName");
            if (!"2".equals(Store.text(o, "source")) || sorts.containsKey(platform)) continue;
            JsonObject sort = new JsonObject();
            sort.addProperty("sortName", platform + "订单");
            sort.addProperty("source", platform);
            sort.addProperty("statusRole", "1");
            sorts.put(platform, sort);
        }
        JsonArray items = new JsonArray();
        sorts.values().forEach(items::add);
        JsonObject weiquan = new JsonObject();
        weiquan.addProperty("sortName", "维权订单");
        weiquan.addProperty("statusRole", "2");
        items.add(weiquan);
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    /**
     * Commission orders v1 of one source: valid or rights-protection (statusRole 1/2), own or
     * others' (belong 1/2), status (type 1 paid, 2 settled, 3 invalid; 0 all), platform (source),
     * order number and the days from startTime to endTime (yyyy-M-d); newest first, paged, with
     * the totals of all matches.
     */
    static Object orderListV1(Call call, String source) throws Refusal {
        String belong = call.param("belong");
        String type = call.param("type");
        String platform = call.param("source");
        String orderNo = call.param("orderNo");
        boolean weiquan = "2".equals(call.param("statusRole"));
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject o : of("orders", agent(call))) {
            if (!source.equals(Store.text(o, "source")) || weiquan != o.has("refundFee")) continue;
            if (!belong.isEmpty() && belong.equals("1") != o.get("own").getAsBoolean()) continue;
            if (!type.isEmpty() && !type.equals("0") && !type.equals(Store.text(o, "status"))) continue;
            if (!platform.isEmpty() && !platform.equals(Store.text(o, "sourceName"))) continue;
            if (!orderNo.isEmpty() && !Store.text(o, "orderNo").contains(orderNo)) continue;
            if (!within(dateOf(o, "day"), call.param("startTime"), call.param("endTime"))) continue;
            JsonObject row = o.deepCopy();
            row.addProperty("orderNum", Store.text(o, "orderNo"));
            row.addProperty("subOrderNo", Store.text(o, "orderNo"));
            row.addProperty("bargainTime", dateOf(o, "day"));
            row.addProperty("createTime", dateOf(o, "day"));
            row.addProperty("statusName", weiquan ? "维权" : new String[]{"", "已付款", "已结算", "已失效"}[o.get("status").getAsInt()]);
            if (weiquan) row.addProperty("refundAmount", Store.text(o, "refundFee"));
            pay = pay.add(o.get(weiquan ? "refundFee" : "bargainPrice").getAsBigDecimal());
            income = income.add(o.get("income").getAsBigDecimal());
            rows.add(row);
        }
        rows.sort((a, b) -> a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
        JsonObject page = listPage(call, rows);
        page.addProperty("orderItemNum", rows.size());
        page.addProperty(weiquan ? "backAmount" : "payAmount", pay.setScale(2).toPlainString());
        page.addProperty(weiquan ? "shouldBackAmount" : "preAmount", income.setScale(2).toPlainString());
        return page;
    }

    /** Whether the day (yyyy-MM-dd) lies from..to (yyyy-M-d, either may be empty). */
    static boolean within(String day, String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            long d = f.parse(day).getTime();
            return (from.isEmpty() || d >= f.parse(from).getTime()) && (to.isEmpty() || d <= f.parse(to).getTime());
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /**
     * Team v1: direct invitations ("direct_invitation") or the others ("other") of the caller, or
     * of a member of the caller's team (userId), by name or phone (keyword), sorted, paged.
     */
    static Object teamV1(Call call) throws Refusal {
        Store.User user = agent(call);
        String type = call.param("type");
        String relation = "other".equals(type) ? "indirect" : "direct_invitation".equals(type) ? "direct" : "";
        // The team-leader tab ("group"): members of either relation who lead a team of their own;
        // a member's whole team ("header_team"): both relations.
        boolean leaders = "group".equals(type);
        boolean whole = "header_team".equals(type);
        String owner = Store.text(user.info, "userId");
        String superior = Store.text(user.info, "name");
        if (!call.param("userId").isEmpty()) {
            // A member's own team, for a member of the caller's team only.
            JsonObject member = null;
            for (JsonObject m : of("team", user)) {
                if (Store.text(m, "phone").equals(call.param("userId"))) member = m;
            }
            if (member == null) throw new Refusal(Server.FAILED, "该成员不在您的团队中");
            owner = call.param("userId");
            superior = Store.text(member, "name");
        }
        List<JsonObject> members = new ArrayList<>();
        int ordering = 0;
        for (JsonElement e : DATA.getAsJsonArray("team")) {
            JsonObject m = e.getAsJsonObject();
            if (!owner.equals(Store.text(m, "userId")) || !leaders && !whole && !relation.equals(Store.text(m, "relation"))) continue;
            if (leaders && !leads(m)) continue;
            if (!(Store.text(m, "name") + Store.text(m, "phone")).contains(call.param("keyword"))) continue;
            members.add(m);
            if (m.get("orders").getAsInt() > 0) ordering++;
        }
        boolean byOrders = "orders".equals(call.param("sortField"));
        members.sort((a, b) -> byOrders ? b.get("orders").getAsInt() - a.get("orders").getAsInt()
                : a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : members) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.text(m, "phone"));
            row.addProperty("name", Store.text(m, "name"));
            row.addProperty("phone", Store.text(m, "phone"));
            row.addProperty("headImage", "");
            row.addProperty("regTime", dateOf(m, "day"));
            row.addProperty("superiorName", superior);
            // A member with a team of their own gets the link to it.
            row.addProperty("showType", leads(m) ? 3 : 0);
            rows.add(row);
        }
        JsonObject page = call.store.page(rows, call.param("wp"), BILLS_PER_PAGE, "agents");
        page.addProperty("isEnd", page.get("isEnd").getAsInt() == 1);
        page.addProperty("agentsNum", String.valueOf(members.size()));
        page.addProperty("orderAgentsNum", String.valueOf(ordering));
        return page;
    }

    /** Whether the team member has a team of their own. */
    static boolean leads(JsonObject member) {
        for (JsonElement e : DATA.getAsJsonArray("team")) {
            if (Store.text(e.getAsJsonObject(), "userId").equals(Store.text(member, "phone"))) return true;
        }
        return false;
    }
}
