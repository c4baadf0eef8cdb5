// Stand-in backend: the distribution-income endpoints of com.belrilin.modules.fx. The income
// overview sums the caller's income records (fx.json, dated days before today) into today, this
// month, last month and last month's settled part, split into the caller's own orders and the
// team's; the platform balance pages the caller's bills and totals the unpaid ones; a payment
// sign is issued only for the caller's own unpaid bill, which stays unpaid (no payment service).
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FxApi {

    static final int BILLS_PER_PAGE = 10;
    static final JsonObject DATA = load();

    static void register(Map<String, Handler> routes) {
        routes.put("api/4/fx/overview/dataV1", FxApi::overview);
        routes.put("api/4/fx/platform/balance", FxApi::balance);
        routes.put("api/4/fx/platform/getpayinfo", FxApi::payInfo);
        routes.put("api/4/fx/platform/paymentSign", FxApi::paymentSign);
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
                found.add(e.getAsJsonObject());
            }
        }
        return found;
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
            boolean open = bill.get("status").getAsInt() == 0;
            if (open) unpaid = unpaid.add(bill.get("amount").getAsBigDecimal());
            bill.addProperty("statusName", open ? "待缴费" : "已缴费");
            bill.addProperty("statusColor", open ? "#FFE83A3A" : "#FF999999");
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, -bill.remove("daysAgo").getAsInt());
            bill.addProperty("timeStamp", day.getTimeInMillis() / 1000);
            bills.add(bill);
        }
        JsonObject page = call.store.page(bills, call.param("wp"), BILLS_PER_PAGE, "list");
        page.addProperty("amount", unpaid.setScale(2).toPlainString());
        return page;
    }

    static Object payInfo(Call call) throws Refusal {
        Store.User user = agent(call);
        JsonObject info = new JsonObject();
        JsonElement account = DATA.getAsJsonObject("alipay").get(Store.text(user.info, "userId"));
        info.addProperty("alipayAccount", account == null ? "" : account.getAsString());
        return info;
    }

    static Object paymentSign(Call call) throws Refusal {
        Store.User user = agent(call);
        String billId = call.require("billId");
        String channel = call.require("channel");
        for (JsonObject b : of("bills", user)) {
            if (!Store.text(b, "id").equals(billId)) continue;
            if (b.get("status").getAsInt() != 0) throw new Refusal(Server.FAILED, "账单已缴清");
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
}
