// Stand-in backend: agent application and team: applying as an agent (543/544),
// the probation apply and its result (551/554), the income ranking (547), the invite poster (549),
// its poster image, the group-leader apply and its result (552/553), the personal mall (571); the clipboard text
// resolver (629); refuelling: stations near a place (658), a station's page (671) and fuel orders
// (659). Seed data comes from agent.json; each running store keeps its own copy, so what users
// change (applications, probation, group applications) stays while it runs.
package backend;

import backend.Server.Call;
import backend.Server.Handler;
import backend.Server.Refusal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AgentApi {

    static final JsonObject DATA = load();
    static final Map<Store, JsonObject> STATE = new WeakHashMap<>();
    static final Pattern LINK = Pattern.compile("https?://\\S+");
    static final Pattern ITEM_ID = Pattern.compile("[?&]id=(\\d+)");

    static void register(Map<String, Handler> routes) {
        routes.put("api/1/user/getApplyResult", AgentApi::applyResult);
        routes.put("api/1/user/applyAgent", AgentApi::applyAgent);
        routes.put("api/1/probation/apply", AgentApi::probationApply);
        routes.put("api/1/probation/appResult", AgentApi::probationResult);
        routes.put("api/1/distribute/agentRank", AgentApi::rank);
        routes.put("api/1/distribute/share", AgentApi::share);
        routes.put("api/1/distribute/poster", AgentApi::poster);
        routes.put("api/1/distribute/applyResult", AgentApi::groupResult);
        routes.put("api/1/distribute/apply", AgentApi::groupApply);
        routes.put("api/3/user/getMyMall", AgentApi::mall);
        routes.put("api/1/search/resolvetbtitle", AgentApi::resolveText);
        routes.put("api/6/gas/index", AgentApi::stations);
        routes.put("api/6/gas/getGasUrl", AgentApi::stationUrl);
        routes.put("api/5/fx/zyorder/refuelOrder", AgentApi::refuelOrders);
    }

    static JsonObject load() {
        try (Reader in = new InputStreamReader(
                AgentApi.class.getResourceAsStream("/backend/agent.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/agent.json not on the class path", e);
        }
    }

    static JsonObject state(Call call) {
        return STATE.computeIfAbsent(call.store, s -> DATA.deepCopy());
    }

    static String id(Store.User user) {
        return Store.text(user.info, "userId");
    }

    // ---- agent application ----

    /** 544: 0 not applied, 1 waiting for review, 2 an agent, 3 refused (with the form sent). */
    static Object applyResult(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject result = new JsonObject();
        JsonObject app = state(call).getAsJsonObject("applications").getAsJsonObject(id(user));
        if ("1".equals(Store.text(user.info, "isAgent"))) {
            result.addProperty("status", 2);
        } else if (app == null) {
            result.addProperty("status", 0);
        } else {
            result = app.deepCopy();
        }
        return result;
    }

    /** 543: the form (name, password, QQ or WeChat) goes in for review; refused while one waits. */
    static Object applyAgent(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject apps = state(call).getAsJsonObject("applications");
        JsonObject old = apps.getAsJsonObject(id(user));
        if ("1".equals(Store.text(user.info, "isAgent"))) {
            throw new Refusal(Server.FAILED, "你已经是代理");
        }
        if (old != null && old.get("status").getAsInt() == 1) {
            throw new Refusal(Server.FAILED, "申请正在审核中");
        }
        JsonObject form = new JsonObject();
        form.addProperty("name", call.require("name"));
        form.addProperty("password", call.require("password"));
        if (call.param("qq").isEmpty() && call.param("wechat").isEmpty()) {
            throw new Refusal(Server.FAILED, "请输入QQ号或者微信号");
        }
        for (String key : new String[]{"qq", "wechat", "remark"}) {
            form.addProperty(key, call.param(key));
        }
        JsonObject app = new JsonObject();
        app.addProperty("status", 1);
        app.add("applyInfo", form);
        apps.add(id(user), app);
        return new JsonObject();
    }

    /** 551: a probation agent with this WeChat id: the user becomes an agent at level 1. */
    static Object probationApply(Call call) throws Refusal {
        Store.User user = call.user();
        String wechat = call.require("wechat");
        if ("1".equals(Store.text(user.info, "isAgent"))) {
            throw new Refusal(Server.FAILED, "你已经是合伙人");
        }
        state(call).getAsJsonObject("probation").addProperty(id(user), wechat);
        user.info.addProperty("isAgent", 1);
        user.info.addProperty("level", 1);
        return new JsonObject();
    }

    /** 554: status 1 once the probation is open; isTreasure 1 for a user someone invited. */
    static Object probationResult(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject result = new JsonObject();
        result.addProperty("status", state(call).getAsJsonObject("probation").has(id(user)) ? 1 : 0);
        result.addProperty("isTreasure", "1".equals(Store.text(user.info, "isInvited")) ? 1 : 0);
        return result;
    }

    /** 547: agents ranked by what they earned today (dayRamk) and in the last 7 days (weekRamk). */
    static Object rank(Call call) {
        JsonObject st = state(call);
        JsonObject result = new JsonObject();
        result.add("dayRamk", ranking(st, 0));
        result.add("weekRamk", ranking(st, 6));
        return result;
    }

    static JsonArray ranking(JsonObject st, int days) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonElement e : st.getAsJsonArray("incomes")) {
            JsonObject in = e.getAsJsonObject();
            if (in.get("daysAgo").getAsInt() <= days) {
                sums.merge(Store.text(in, "userId"), CouponApi.money(in, "money"), Double::sum);
            }
        }
        List<Map.Entry<String, Double>> order = new ArrayList<>(sums.entrySet());
        order.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> entry : order) {
            String phone = Store.text(st.getAsJsonObject("accounts"), entry.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("id", list.size() + 1);
            row.addProperty("account", phone.substring(0, 3) + "****" + phone.substring(7));
            row.addProperty("money", String.format("%.2f", entry.getValue()));
            list.add(row);
        }
        return list;
    }

    /** 549: the agent's invite poster and the link on it, carrying the agent's own code. */
    static Object share(Call call) throws Refusal {
        Store.User user = call.user();
        if (!"1".equals(Store.text(user.info, "isAgent"))) {
            throw new Refusal(Server.FAILED, "请先成为合伙人");
        }
        JsonObject result = new JsonObject();
        result.addProperty("img", call.base() + "/api/1/distribute/poster?code=" + id(user));
        result.addProperty("url", call.base() + "/invite?code=" + id(user));
        return result;
    }

    /** The poster image of an agent's code: a plain placeholder card, one solid colour. */
    static Object poster(Call call) throws Refusal {
        call.require("code");
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(200, 60, 60));
        g.fillRect(0, 0, 300, 400);
        g.dispose();
        return UserApi.png(call, image);
    }

    // ---- group leader (type 1) and commander (type 2) ----

    /** 552: the user's role, whether the team is big enough for the type, and any application. */
    static Object groupResult(Call call) throws Refusal {
        Store.User user = call.user();
        String type = call.require("type");
        JsonObject st = state(call);
        JsonObject rule = st.getAsJsonObject("groupRoles").getAsJsonObject(type);
        if (rule == null) {
            throw new Refusal(Server.FAILED, "未知的申请类型");
        }
        JsonObject app = st.getAsJsonObject("groupApplications").getAsJsonObject(id(user) + "/" + type);
        JsonObject result = new JsonObject();
        result.addProperty("groupRole", Store.text(user.info, "groupRole"));
        result.addProperty("status", CouponApi.num(Store.text(st.getAsJsonObject("teamSize"), id(user)))
                >= rule.get("minTeam").getAsInt());
        result.addProperty("hasApply", app == null ? 0 : 1);
        result.addProperty("appStatus", app == null ? 0 : app.get("appStatus").getAsInt());
        return result;
    }

    /** 553: applies for the type when the team is big enough; waits for review (appStatus 0). */
    static Object groupApply(Call call) throws Refusal {
        JsonObject check = (JsonObject) groupResult(call);
        if (!check.get("status").getAsBoolean()) {
            throw new Refusal(Server.FAILED, "您还不满足条件");
        }
        JsonObject app = new JsonObject();
        app.addProperty("appStatus", 0);
        state(call).getAsJsonObject("groupApplications").add(id(call.user()) + "/" + call.param("type"), app);
        return new JsonObject();
    }

    /** 571: the user's own mall: its link, the guide videos, the notice and the share card. */
    static Object mall(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject mall = state(call).getAsJsonObject("mall");
        String link = call.base() + Store.text(mall, "path") + id(user);
        JsonObject result = new JsonObject();
        result.addProperty("notice", Store.text(mall, "notice"));
        result.addProperty("url", link);
        JsonArray videos = new JsonArray();
        for (JsonElement e : mall.getAsJsonArray("videos")) {
            JsonObject v = new JsonObject();
            v.addProperty("image", call.base() + Store.text(e.getAsJsonObject(), "image"));
            v.addProperty("url", call.base() + Store.text(e.getAsJsonObject(), "path"));
            videos.add(v);
        }
        result.add("video", videos);
        JsonObject alert = new JsonObject();
        alert.addProperty("content", Store.text(mall, "alert"));
        alert.addProperty("isShow", 1);
        result.add("alert", alert);
        JsonObject share = new JsonObject();
        share.addProperty("title", Store.text(mall, "shareTitle"));
        share.addProperty("desc", Store.text(mall, "shareDesc"));
        share.addProperty("link", link);
        share.addProperty("image", "");
        result.add("shareInfo", share);
        return result;
    }

    // ---- clipboard ----

    /**
     * 629: what the pasted text names. A link to a catalogue item (its "id=") is that item
     * (type 1); text holding an item's title is a search for that title on the item's platform
     * (type 3), with the link-conversion offer when the text holds a link; anything else with a
     * link is a search for the whole text; plain text matching nothing gives an empty search.
     */
    static Object resolveText(Call call) throws Refusal {
        call.user();
        String text = call.require("search");
        boolean hasLink = LINK.matcher(text).find();
        Matcher id = ITEM_ID.matcher(text);
        JsonObject result = new JsonObject();
        for (JsonObject item : call.store.catalogue) {
            if (hasLink && id.find(0) && id.group(1).equals(Store.text(item, "itemId"))) {
                result.addProperty("type", 1);
                result.addProperty("itemId", Store.text(item, "itemId"));
                JsonObject info = new JsonObject();
                for (String key : new String[]{"goodSource", "title", "price", "coverImage"}) {
                    info.addProperty(key, Store.text(item, key));
                }
                result.add("itemInfo", info);
                return result;
            }
        }
        result.addProperty("type", 3);
        result.addProperty("isShowTrans", hasLink ? 1 : 0);
        String lower = text.toLowerCase();
        for (JsonObject item : call.store.catalogue) {
            if (lower.contains(Store.text(item, "title").toLowerCase())) {
                result.addProperty("search", Store.text(item, "title"));
                result.addProperty("searchCategory", CouponApi.num(Store.text(item, "goodSource")));
                return result;
            }
        }
        result.addProperty("search", hasLink ? text : "");
        return result;
    }

    // ---- refuelling ----

    /**
     * 658: the filters, and the stations that sell the chosen fuel on the chosen platform, nearest
     * first (distance 0) or cheapest first (1), with the distance from lat/lng; paged by "wp".
     */
    static Object stations(Call call) throws Refusal {
        call.user();
        JsonObject st = state(call);
        int fuel = CouponApi.num(call.param("gasoline"));
        int platform = CouponApi.num(call.param("platform"));
        double lat = Double.parseDouble(call.param("lat").isEmpty() ? "0" : call.param("lat"));
        double lng = Double.parseDouble(call.param("lng").isEmpty() ? "0" : call.param("lng"));
        double official = Double.parseDouble(st.getAsJsonArray("gasOfficial").get(fuel).getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            JsonElement price = s.getAsJsonArray("prices").get(fuel);
            if (price.isJsonNull() || platform != 0 && platform != s.get("platform").getAsInt()) {
                continue;
            }
            double km = km(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
            JsonObject item = new JsonObject();
            item.addProperty("stationId", Store.text(s, "stationId"));
            item.addProperty("type", Store.text(s, "platform"));
            item.addProperty("title", Store.text(s, "title"));
            item.addProperty("address", Store.text(s, "address"));
            item.addProperty("price", price.getAsString());
            item.addProperty("depreciate", String.format("%.2f", official - price.getAsDouble()));
            item.addProperty("distance", String.format("%.1fkm", km));
            item.addProperty("km", km);
            item.add("tags", s.get("tags"));
            found.add(item);
        }
        found.sort(Comparator.comparingDouble((JsonObject o) ->
                "1".equals(call.param("distance")) ? CouponApi.money(o, "price") : o.get("km").getAsDouble()));
        JsonObject page = CouponApi.page(found, call.param("wp"), "items");
        for (String key : new String[]{"gasoline", "distance", "paltform"}) {
            page.add(key, st.getAsJsonObject("gasFilters").get(key));
        }
        return page;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** 671: the page where the station's platform sells its fuel, for this user. */
    static Object stationUrl(Call call) throws Refusal {
        Store.User user = call.user();
        String stationId = call.require("stationId");
        for (JsonElement e : state(call).getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            if (stationId.equals(Store.text(s, "stationId"))) {
                String path = Store.text(state(call).getAsJsonObject("gasPlatformHosts"), Store.text(s, "platform"));
                JsonObject result = new JsonObject();
                result.addProperty("url", call.base() + path + "?station=" + stationId
                        + "&fuel=" + CouponApi.num(call.param("gasoline")) + "&user=" + id(user));
                return result;
            }
        }
        throw new Refusal(Server.FAILED, "油站不存在");
    }

    /** 659: the user's fuel orders: all (type 0), paid (1) or refunded (2); paged by "wp". */
    static Object refuelOrders(Call call) throws Refusal {
        Store.User user = call.user();
        int type = CouponApi.num(call.param("type"));
        JsonArray mine = state(call).getAsJsonObject("refuelOrders").getAsJsonArray(id(user));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : mine == null ? new JsonArray() : mine) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int status = o.get("status").getAsInt();
            if (type == 0 || type == status) {
                o.addProperty("statusName", status == 1 ? "已支付" : "已退款");
                found.add(o);
            }
        }
        return CouponApi.page(found, call.param("wp"), "items");
    }
}
