// Stand-in backend: the app module's endpoints (com.belrilin.modules.app): the invite code, changing
// the bound phone, real-name certification, WeChat ID, Taobao-Union accounts and channel PID,
// favourites, agent privileges and school, new-user red packets, live rooms, rebate malls and
// CPS shares, the Suning and Vipshop channels, link conversion, the call-back phone and the
// customer-service QQ number (438).
// Seed data comes from app.json (and the catalogue of seed.json / coupon.json); what a user changes
// is kept per user of the running Store.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AppModuleApi {

    static final int PAGE = 10;
    static final JsonObject DATA = load();
    /** Each user's state in this module, created from app.json on first use. */
    static final Map<Store.User, JsonObject> STATE = new WeakHashMap<>();

    static void register(Map<String, Handler> routes) {
        routes.put("api/6/user/getInviteInfo", AppModuleApi::inviteInfo);
        routes.put("api/6/user/applyCodeDoubleCheck", AppModuleApi::applyCodeCheck);
        routes.put("api/6/user/applyCode", AppModuleApi::applyCode);
        routes.put("api/5/user/mobileChangeCheck", AppModuleApi::mobileChangeCheck);
        routes.put("api/1/user/getUnbindPhoneCaptcha", AppModuleApi::unbindCaptcha);
        routes.put("api/1/user/unbindPhoneVerifyCaptcha", AppModuleApi::unbindVerifyCaptcha);
        routes.put("api/1/user/unbindPhoneVerifyAliAccount", AppModuleApi::unbindVerifyAli);
        routes.put("api/1/user/getbindNewPhoneCaptcha", AppModuleApi::bindNewPhoneCaptcha);
        routes.put("api/1/user/bindNewPhoneByCaptcha", AppModuleApi::bindNewPhone);
        routes.put("api/4/user/getCertificateDetail", AppModuleApi::certificateDetail);
        routes.put("api/4/user/certificate", AppModuleApi::certificate);
        routes.put("api/4/app/wechatSet", AppModuleApi::wechatSet);
        routes.put("api/3/user/getPlatformOauthList", AppModuleApi::platformOauthList);
        routes.put("api/4/app/saveSpecialPid", AppModuleApi::saveSpecialPid);
        routes.put("api/1/favorites/listFavorite", AppModuleApi::listFavorite);
        routes.put("api/1/favorites/delFavorite", AppModuleApi::delFavorite);
        routes.put("api/1/favorites/share", AppModuleApi::shareFavorite);
        routes.put("api/3/user/getPlatformConfig", AppModuleApi::platformConfig);
        routes.put("api/4/fx/platform/checkAccountState", AppModuleApi::checkAccountState);
        routes.put("api/4/fx/platform/accreditCaiyu", AppModuleApi::accreditCaiyu);
        routes.put("api/3/circle/collegetypes", c -> obj("list", data("collegeTypes")));
        routes.put("api/2/circle/collegeShare", AppModuleApi::collegeShare);
        routes.put("api/3/red/list", AppModuleApi::redList);
        routes.put("api/3/red/barrage", AppModuleApi::redBarrage);
        routes.put("api/3/red/share", AppModuleApi::redShare);
        routes.put("api/3/red/receive", AppModuleApi::redReceive);
        routes.put("api/3/red/bill", AppModuleApi::redBill);
        routes.put("api/2/user/bindWechat", AppModuleApi::bindWechat);
        routes.put("api/2/user/unbindWechat", AppModuleApi::unbindWechat);
        routes.put("api/7/platformLive/list", AppModuleApi::liveList);
        routes.put("api/7/platformlive/transUrl", AppModuleApi::liveTransUrl);
        routes.put("api/7/platformLive/share", AppModuleApi::liveShare);
        routes.put("api/3/rebatemall/getMall", AppModuleApi::rebateMall);
        routes.put("api/3/rebatemall/shareImage", AppModuleApi::webShare);
        routes.put("api/4/adresource/share", AppModuleApi::webShare);
        routes.put("api/5/cps/shareImage", AppModuleApi::webShare);
        routes.put("api/3/suning/getMaterial", AppModuleApi::suningMaterial);
        routes.put("api/5/suning/getItems", AppModuleApi::suningItems);
        routes.put("api/3/suning/share", AppModuleApi::suningShare);
        routes.put("api/3/suning/getLink", AppModuleApi::suningLink);
        routes.put("api/5/vip/list", AppModuleApi::vipList);
        routes.put("api/5/translink/batchTransLink", AppModuleApi::transLink);
        routes.put("api/5/telephone/banner", c -> obj("banners", data("callBanners")));
        routes.put("api/5/telephone/getBlance", AppModuleApi::callBalance);
        routes.put("api/5/telephone/call", AppModuleApi::call);
        routes.put("api/3/circle/collegeList", AppModuleApi::collegeList);
        routes.put("api/5/cps/info", AppModuleApi::cpsInfo);
        routes.put("api/7/index/main", AppModuleApi::indexMain);
        routes.put("api/5/promoteitem/recommend", AppModuleApi::recommend);
        routes.put("im/qq", c -> baseResp("qq", DATA.get("serviceQq").getAsString()));
    }

    static JsonObject load() {
        try (Reader in = new InputStreamReader(
                AppModuleApi.class.getResourceAsStream("/backend/app.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/app.json not on the class path", e);
        }
    }

    static JsonElement data(String key) {
        return DATA.get(key).deepCopy();
    }

    static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String userId(Store.User user) {
        return Store.text(user.info, "userId");
    }

    /** The user's module state: favourites, red packets, certificate, accounts and balances. */
    static JsonObject state(Store.User user) {
        JsonObject st = STATE.get(user);
        if (st == null) {
            String id = userId(user);
            st = new JsonObject();
            JsonObject favs = DATA.getAsJsonObject("favorites");
            st.add("favorites", favs.has(id) ? favs.get(id).deepCopy() : new JsonArray());
            JsonObject tb = DATA.getAsJsonObject("taobaoAccounts");
            st.add("taobao", tb.has(id) ? tb.get(id).deepCopy() : new JsonArray());
            JsonObject ali = DATA.getAsJsonObject("aliAccounts");
            st.addProperty("aliAccount", ali.has(id) ? ali.get(id).getAsString() : "");
            JsonObject balance = DATA.getAsJsonObject("callBalance");
            st.addProperty("callBalance", balance.has(id) ? balance.get(id).getAsInt() : 0);
            JsonArray reds = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("redPackets")) {
                JsonObject red = e.getAsJsonObject().deepCopy();
                red.addProperty("status", 0);
                reds.add(red);
            }
            st.add("reds", reds);
            st.add("bills", new JsonArray());
            JsonObject certs = DATA.getAsJsonObject("certificates");
            if (certs.has(id)) {
                st.add("certificate", certs.get(id).deepCopy());
            }
            STATE.put(user, st);
        }
        return st;
    }

    /** One page after the "wp" cursor, with the app's boolean "isEnd". */
    static JsonObject page(List<JsonElement> items, String wp, String listKey) {
        int from = 0;
        try {
            from = wp == null || wp.isEmpty() ? 0 : Math.max(0, Integer.parseInt(wp));
        } catch (NumberFormatException ignored) {
        }
        int to = Math.min(items.size(), from + PAGE);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add(listKey, list);
        page.addProperty("wp", String.valueOf(to));
        page.addProperty("isEnd", to >= items.size());
        return page;
    }

    static List<JsonElement> all(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    static JsonObject catalogueItem(Call call, String itemId) {
        for (JsonObject item : call.store.catalogue) {
            if (itemId.equals(Store.text(item, "itemId"))) {
                return item;
            }
        }
        return null;
    }

    static JsonObject baseResp(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    // ---- invite code ----

    /** A self code: 4 to 12 letters or digits, held by no other user. */
    static String checkCode(Call call, Store.User user) throws Refusal {
        String code = call.require("code");
        if (!code.matches("[A-Za-z0-9]{4,12}")) {
            throw new Refusal(Server.FAILED, "口令须为4-12位字母或数字");
        }
        if (!"1".equals(Store.text(user.info, "isAgent"))) {
            throw new Refusal(Server.FAILED, "暂无申请资格");
        }
        for (Store.User other : call.store.usersByPhone.values()) {
            if (other == user) {
                continue;
            }
            if (code.equalsIgnoreCase(Store.text(other.info, "selfCode"))
                    || (other.active != null && code.equalsIgnoreCase(Store.text(other.active, "code")))) {
                throw new Refusal(Server.FAILED, "该口令已被占用");
            }
        }
        return code;
    }

    /** UserInfo's applyCodeStatus (the mine tab's icon): 1 an agent with no code yet, 2 one who may change it, 0 none. */
    static int applyCodeStatus(Store.User user) {
        if (!"1".equals(Store.text(user.info, "isAgent"))) {
            return 0;
        }
        return Store.text(user.info, "selfCode").isEmpty() ? 1 : 2;
    }

    static Object inviteInfo(Call call) throws Refusal {
        Store.User user = call.user();
        String code = Store.text(user.info, "selfCode");
        boolean agent = "1".equals(Store.text(user.info, "isAgent"));
        int invited = 0;
        for (Store.User other : call.store.usersByPhone.values()) {
            if (userId(user).equals(Store.text(other.info, "inviterId"))) {
                invited++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("tipText", code.isEmpty() ? "您还没有专属口令" : "当前口令：<b>" + code + "</b>");
        result.addProperty("btnText", agent ? (code.isEmpty() ? "提交申请" : "修改口令") : "暂无申请资格");
        result.addProperty("notice", "口令为4-12位字母或数字，好友注册时填写即可绑定");
        result.addProperty("inviter", invited);
        result.addProperty("isCanApply", agent ? 1 : 0);
        return result;
    }

    static Object applyCodeCheck(Call call) throws Refusal {
        Store.User user = call.user();
        String code = checkCode(call, user);
        return baseResp("alertText", "确认将口令设置为 <b>" + code + "</b> 吗？");
    }

    static Object applyCode(Call call) throws Refusal {
        Store.User user = call.user();
        user.info.addProperty("selfCode", checkCode(call, user));
        return new JsonObject();
    }

    // ---- bound phone ----

    /** 665: code 1 when a phone is bound (it must be verified before a new one), 0 when none. */
    static Object mobileChangeCheck(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject result = new JsonObject();
        result.addProperty("code", "1".equals(Store.text(user.info, "isBindPhone")) ? 1 : 0);
        return result;
    }

    static Object unbindCaptcha(Call call) throws Refusal {
        Store.User user = call.user();
        String code = call.store.newCode(4);
        call.store.smsOutbox.put(user.phone(), code);
        return new JsonObject();
    }

    static Object unbindVerifyCaptcha(Call call) throws Refusal {
        Store.User user = call.user();
        String phone = call.require("phone");
        String captcha = call.require("captcha");
        if (!phone.equals(user.phone())) {
            throw new Refusal(Server.FAILED, "请输入当前绑定的手机号");
        }
        if (!captcha.equals(call.store.smsOutbox.get(phone))) {
            throw new Refusal(Server.FAILED, "验证码错误");
        }
        call.store.smsOutbox.remove(phone);
        state(user).addProperty("phoneVerified", true);
        return new JsonObject();
    }

    static Object unbindVerifyAli(Call call) throws Refusal {
        Store.User user = call.user();
        String account = call.require("account");
        JsonObject st = state(user);
        if (!account.equals(Store.text(st, "aliAccount"))) {
            throw new Refusal(Server.FAILED, "支付宝账号与绑定的不一致");
        }
        st.addProperty("phoneVerified", true);
        return new JsonObject();
    }

    static boolean mayBindNewPhone(Store.User user) {
        JsonObject st = state(user);
        return !"1".equals(Store.text(user.info, "isBindPhone"))
                || (st.has("phoneVerified") && st.get("phoneVerified").getAsBoolean());
    }

    /** Texts a code to the new phone, behind an image captcha once a wrong code was entered. */
    static Object bindNewPhoneCaptcha(Call call) throws Refusal {
        Store.User user = call.user();
        String phone = call.require("phone");
        if (!mayBindNewPhone(user)) {
            throw new Refusal(Server.FAILED, "请先验证原手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(Server.FAILED, "手机号格式不正确");
        }
        if (call.store.user(phone) != null) {
            throw new Refusal(Server.FAILED, "该手机号已被绑定");
        }
        if (call.store.failedLogins.getOrDefault(phone, 0) > 0) {
            String expected = call.store.imageCodes.get(phone);
            if (expected == null || !"1".equals(call.param("isCheckCode"))
                    || !expected.equals(call.param("checkCode"))) {
                throw new Refusal(Server.WRONG_IMAGE_CAPTCHA, "图片验证码错误");
            }
            call.store.imageCodes.remove(phone);
        }
        call.store.smsOutbox.put(phone, call.store.newCode(4));
        return new JsonObject();
    }

    static Object bindNewPhone(Call call) throws Refusal {
        Store.User user = call.user();
        String phone = call.require("phone");
        String captcha = call.require("captcha");
        if (!mayBindNewPhone(user)) {
            throw new Refusal(Server.FAILED, "请先验证原手机号");
        }
        if (!captcha.equals(call.store.smsOutbox.get(phone))) {
            call.store.failedLogins.merge(phone, 1, Integer::sum);
            throw new Refusal(Server.FAILED, "验证码错误");
        }
        call.store.smsOutbox.remove(phone);
        call.store.failedLogins.remove(phone);
        call.store.usersByPhone.remove(user.phone());
        user.info.addProperty("phone", phone);
        user.info.addProperty("isBindPhone", 1);
        call.store.usersByPhone.put(phone, user);
        state(user).remove("phoneVerified");
        return new JsonObject();
    }

    // ---- real-name certification ----

    /** The user's record, its area named from the area list by the codes it holds ("" where it holds none). */
    static Object certificateDetail(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject st = state(user);
        JsonObject cert = st.has("certificate") ? st.getAsJsonObject("certificate").deepCopy() : new JsonObject();
        JsonArray level = ZyApi.shop(call).seed.getAsJsonArray("areas");
        for (String key : new String[]{"province", "city", "area"}) {
            JsonObject named = null;
            for (JsonElement e : level == null ? new JsonArray() : level) {
                if (Store.text(e.getAsJsonObject(), "code").equals(Store.text(cert, key + "Code"))) {
                    named = e.getAsJsonObject();
                }
            }
            cert.addProperty(key + "Code", Store.text(cert, key + "Code"));
            cert.addProperty(key, named == null ? "" : Store.text(named, "name"));
            level = named == null ? null : named.getAsJsonArray("list");
        }
        boolean approved = cert.has("realName");
        JsonObject edit = new JsonObject();
        edit.addProperty("realName", !approved);
        edit.addProperty("idCard", !approved);
        cert.add("edit", edit);
        // the agreement opens on the web screen that submits the certificate once it is agreed to
        cert.addProperty("protocolUrl", "xsj://hs_tbs?url="
                + java.net.URLEncoder.encode(call.base() + "/h5s/protocol/realname", StandardCharsets.UTF_8));
        return cert;
    }

    /**
     * 642's certificate: the record asked of the user (status 0 with its notice, 3 with the reject
     * reason); one the user sent in (646) is passed (2). Null when none was asked.
     */
    static JsonObject certificateState(Store.User user) {
        JsonObject record = state(user).getAsJsonObject("certificate");
        if (record == null) {
            return null;
        }
        JsonObject cert = new JsonObject();
        cert.addProperty("status", record.has("status") ? record.get("status").getAsInt() : 2);
        cert.addProperty("notice", Store.text(record, "notice"));
        cert.addProperty("rejectReason", Store.text(record, "rejectReason"));
        return cert;
    }

    /** 646: stores the certificate after checking the name, ID number and both photo keys. */
    static Object certificate(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject cert = new JsonObject();
        for (String key : new String[]{"realName", "idCard", "sex", "provinceCode", "cityCode", "areaCode",
                "street", "expire", "frontImageKey", "backImageKey"}) {
            cert.addProperty(key, call.require(key));
        }
        if (!validIdCard(call.param("idCard"))) {
            throw new Refusal(Server.FAILED, "证件号码不正确");
        }
        state(user).add("certificate", cert);
        return baseResp("msg", "提交成功");
    }

    static boolean validIdCard(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks.charAt(sum % 11);
    }

    // ---- WeChat ID, Taobao-Union accounts, channel PID ----

    static Object wechatSet(Call call) throws Refusal {
        Store.User user = call.user();
        String wechat = call.require("wechat");
        if (!wechat.matches("[A-Za-z][-_A-Za-z0-9]{5,19}")) {
            throw new Refusal(Server.FAILED, "微信号格式不正确");
        }
        user.info.addProperty("wechat", wechat);
        return baseResp("msg", "设置成功");
    }

    static Object platformOauthList(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject st = state(user);
        JsonArray list = new JsonArray();
        for (JsonElement e : st.getAsJsonArray("taobao")) {
            JsonObject account = e.getAsJsonObject().deepCopy();
            account.addProperty("oauthUrl", call.base() + Store.text(account, "oauthUrl"));
            list.add(account);
        }
        JsonObject result = obj("list", list);
        if (st.has("pidInfo")) {
            result.add("pidInfo", st.get("pidInfo"));
        }
        return result;
    }

    static Object saveSpecialPid(Call call) throws Refusal {
        Store.User user = call.user();
        String pid = call.require("newSpecialPid");
        if (!pid.matches("mm_\\d+_\\d+_\\d+")) {
            throw new Refusal(Server.FAILED, "渠道PID格式不正确");
        }
        JsonObject st = state(user);
        String account = "";
        for (JsonElement e : st.getAsJsonArray("taobao")) {
            if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                account = Store.text(e.getAsJsonObject(), "accountName");
            }
        }
        if (account.isEmpty()) {
            throw new Refusal(Server.FAILED, "请先授权淘宝联盟账号");
        }
        JsonObject pidInfo = new JsonObject();
        pidInfo.addProperty("title", "渠道推广位");
        pidInfo.addProperty("pid", pid);
        pidInfo.addProperty("account", account);
        st.add("pidInfo", pidInfo);
        return baseResp("msg", "保存成功");
    }

    // ---- favourites ----

    static JsonObject favoriteEntry(Call call, JsonObject fav) {
        JsonObject item;
        try {
            item = ZoneApi.item(call, Store.text(fav, "itemId"));
        } catch (Refusal gone) {
            return null;
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", Store.text(fav, "id"));
        e.addProperty("itemId", Store.text(item, "itemId"));
        e.addProperty("title", Store.text(item, "title"));
        e.addProperty("coverImage", call.base() + Store.text(item, "coverImage"));
        e.addProperty("price", Store.text(item, "price"));
        e.addProperty("originalPrice", Store.text(item, "originPrice"));
        e.addProperty("couponPrice", Store.text(item, "couponPrice"));
        e.addProperty("hasCoupon", Store.text(item, "couponPrice").matches("0*") ? 0 : 1);
        e.addProperty("shopName", Store.text(item, "shopName"));
        e.addProperty("goodSource", Store.text(item, "goodSource"));
        e.addProperty("status", 1);
        return e;
    }

    static Object listFavorite(Call call) throws Refusal {
        Store.User user = call.user();
        String type = call.require("type");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : state(user).getAsJsonArray("favorites")) {
            JsonObject entry = favoriteEntry(call, e.getAsJsonObject());
            if (entry != null && type.equals(Store.text(entry, "goodSource"))) {
                found.add(entry);
            }
        }
        return page(found, call.param("wp"), "list");
    }

    /** The user's favourites among the comma-separated ids; refuses an id that is not one. */
    static List<JsonObject> favorites(Call call, Store.User user) throws Refusal {
        List<JsonObject> out = new ArrayList<>();
        JsonArray favs = state(user).getAsJsonArray("favorites");
        for (String id : call.require("id").split(",")) {
            JsonObject match = null;
            for (JsonElement e : favs) {
                if (id.trim().equals(Store.text(e.getAsJsonObject(), "id"))) {
                    match = e.getAsJsonObject();
                }
            }
            if (match == null) {
                throw new Refusal(Server.FAILED, "收藏不存在");
            }
            out.add(match);
        }
        return out;
    }

    static Object delFavorite(Call call) throws Refusal {
        Store.User user = call.user();
        List<JsonObject> gone = favorites(call, user);
        JsonArray favs = state(user).getAsJsonArray("favorites");
        for (JsonObject fav : gone) {
            favs.remove(fav);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isResult", true);
        return result;
    }

    static Object shareFavorite(Call call) throws Refusal {
        Store.User user = call.user();
        JsonArray images = new JsonArray();
        for (JsonObject fav : favorites(call, user)) {
            JsonObject entry = favoriteEntry(call, fav);
            if (entry != null) {
                images.add(Store.text(entry, "coverImage"));
            }
        }
        return obj("list", images);
    }

    // ---- agent privileges and school ----

    static Object platformConfig(Call call) throws Refusal {
        Store.User user = call.user();
        if (!"1".equals(Store.text(user.info, "isAgent"))) {
            throw new Refusal(Server.FAILED, "仅代理可查看");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : DATA.getAsJsonArray("privileges")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("icon", call.base() + Store.text(p, "icon"));
            if (Store.text(p, "link").startsWith("/")) p.addProperty("link", call.base() + Store.text(p, "link"));
            list.add(p);
        }
        return obj("list", list);
    }

    /** 655: state 0 when no Alipay account is bound, 1 while not yet authorised, 2 when open. */
    static Object checkAccountState(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject st = state(user);
        JsonObject result = new JsonObject();
        result.addProperty("state", Store.text(st, "aliAccount").isEmpty() ? 0 : st.has("caiyu") ? 2 : 1);
        return result;
    }

    static Object accreditCaiyu(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject st = state(user);
        if (Store.text(st, "aliAccount").isEmpty()) {
            throw new Refusal(Server.FAILED, "请先绑定支付宝");
        }
        st.addProperty("caiyu", true);
        return baseResp("msg", "授权成功");
    }

    /** 582: one school category's courses, newest first, with the time of the newest. */
    static Object collegeList(Call call) throws Refusal {
        String typeId = call.require("typeId");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject().deepCopy();
            if (typeId.equals(Store.text(course, "typeId"))) {
                course.addProperty("url", call.base() + Store.text(course, "url"));
                course.add("image", obj("smallImg", new com.google.gson.JsonPrimitive(call.base() + "/img/course_" + Store.text(course, "id") + ".png")));
                found.add(course);
            }
        }
        found.sort((a, b) -> Store.text(b.getAsJsonObject(), "time").compareTo(Store.text(a.getAsJsonObject(), "time")));
        JsonObject result = page(found, call.param("wp"), "list");
        result.addProperty("updated", found.isEmpty() ? 0 : java.time.LocalDate.parse(
                Store.text(found.get(0).getAsJsonObject(), "time")).toEpochDay() * 86400000L);
        return result;
    }

    static Object collegeShare(Call call) throws Refusal {
        call.require("id");
        return baseResp("msg", "");
    }

    // ---- new-user red packets ----

    static Object redList(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject st = state(user);
        JsonObject result = page(all(st.getAsJsonArray("reds")), call.param("wp"), "list");
        result.addProperty("isNewUser", "1".equals(Store.text(user.info, "isNew")) ? 1 : 0);
        result.addProperty("topImgUrl", call.base() + "/img/red_top.png");
        result.add("redUrl", obj("detailUrl", new com.google.gson.JsonPrimitive(call.base() + "/h5s/red/detail")));
        result.addProperty("rule", DATA.get("redRule").getAsString());
        result.addProperty("way", DATA.get("redWay").getAsString());
        double have = 0;
        double waiting = 0;
        for (JsonElement e : st.getAsJsonArray("reds")) {
            JsonObject red = e.getAsJsonObject();
            double amount = Double.parseDouble(Store.text(red, "amount"));
            if (red.get("status").getAsInt() == 0) {
                waiting += amount;
            } else {
                have += amount;
            }
        }
        JsonObject overview = new JsonObject();
        overview.addProperty("haveAmount", String.format("%.2f", have));
        overview.addProperty("waitAmount", String.format("%.2f", waiting));
        overview.addProperty("ingAmount", "0.00");
        result.add("overview", overview);
        return result;
    }

    static Object redBarrage(Call call) {
        JsonObject result = obj("list", data("redBarrage"));
        result.addProperty("stayTime", 3000);
        return result;
    }

    static Object redShare(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject result = new JsonObject();
        result.addProperty("img", call.base() + "/img/red_share.png?u=" + userId(user));
        result.addProperty("text", "新人领红包，最高" + DATA.getAsJsonArray("redPackets").size() + "重礼");
        return result;
    }

    /** Opens (type 1) or claims (type 4) an open red packet; WeChat packets need a bound WeChat. */
    static Object redReceive(Call call) throws Refusal {
        Store.User user = call.user();
        String id = call.require("id");
        JsonObject st = state(user);
        for (JsonElement e : st.getAsJsonArray("reds")) {
            JsonObject red = e.getAsJsonObject();
            if (!id.equals(Store.text(red, "id"))) {
                continue;
            }
            if (red.get("status").getAsInt() != 0) {
                throw new Refusal(Server.FAILED, "红包已领取");
            }
            if (red.get("type").getAsInt() == 2 && !user.info.has("openId")) {
                throw new Refusal(Server.FAILED, "请先绑定微信");
            }
            if (red.get("type").getAsInt() == 4 && !hasPaidOrder(call, user)) {
                throw new Refusal(Server.FAILED, "完成首单后可领");
            }
            credit(st, red);
            return baseResp("msg", "领取成功");
        }
        throw new Refusal(Server.FAILED, "红包不存在");
    }

    /** The first-order packet's condition: a self-run order paid (neither waiting for payment nor cancelled). */
    static boolean hasPaidOrder(Call call, Store.User user) {
        for (JsonObject order : ZyApi.shop(call).account(user).orders) {
            int status = order.get("status").getAsInt();
            if (status != 0 && status != 40) {
                return true;
            }
        }
        return false;
    }

    /** The packet is received and its amount entered in the ledger. */
    static void credit(JsonObject st, JsonObject red) {
        red.addProperty("status", 1);
        JsonObject bill = new JsonObject();
        bill.addProperty("title", Store.text(red, "title"));
        bill.addProperty("subtitle", Store.text(red, "desc"));
        bill.addProperty("amount", "+" + Store.text(red, "amount"));
        bill.addProperty("billTime", "2026-12-16");
        bill.addProperty("status", 2);
        st.getAsJsonArray("bills").add(bill);
    }

    /** The ledger tab of one status (1 pending, 2 credited, 3 refunded); none or 0 lists every entry. */
    static Object redBill(Call call) throws Refusal {
        Store.User user = call.user();
        String status = call.param("status");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : state(user).getAsJsonArray("bills")) {
            if (status.isEmpty() || "0".equals(status) || status.equals(Store.text(e.getAsJsonObject(), "status"))) {
                found.add(e);
            }
        }
        return page(found, call.param("wp"), "list");
    }

    static Object bindWechat(Call call) throws Refusal {
        Store.User user = call.user();
        String code = call.require("code");
        user.info.addProperty("openId", UserApi.openIdOf(code));
        // The WeChat packet's condition now holds: its button only binds, so binding receives it.
        JsonObject st = state(user);
        for (JsonElement e : st.getAsJsonArray("reds")) {
            JsonObject red = e.getAsJsonObject();
            if (red.get("type").getAsInt() == 2 && red.get("status").getAsInt() == 0) {
                credit(st, red);
            }
        }
        return baseResp("msg", "绑定成功");
    }

    static Object unbindWechat(Call call) throws Refusal {
        Store.User user = call.user();
        if (user.info.remove("openId") == null) {
            throw new Refusal(Server.FAILED, "未绑定微信");
        }
        return baseResp("msg", "已解绑");
    }

    // ---- live rooms ----

    static JsonObject room(Call call, JsonObject r) {
        JsonObject room = new JsonObject();
        for (String key : new String[]{"id", "status", "anchorNick", "roomTitle", "viewers", "startTime"}) {
            room.addProperty(key, Store.text(r, key));
        }
        room.addProperty("anchorAvatar", call.base() + "/img/anchor_" + Store.text(r, "id") + ".png");
        room.addProperty("bgImg", call.base() + "/img/live_bg.png");
        room.addProperty("roomCoverImg", call.base() + Store.text(r, "roomCoverImg"));
        String url = Store.text(r, "liveUrl");
        room.add("liveInfo", obj("liveUrl", new com.google.gson.JsonPrimitive(url.isEmpty() ? "" : call.base() + url)));
        JsonArray goods = new JsonArray();
        for (JsonElement g : r.getAsJsonArray("goods")) {
            JsonObject item = catalogueItem(call, g.getAsString());
            if (item != null) {
                JsonObject good = new JsonObject();
                good.addProperty("cover", call.base() + Store.text(item, "coverImage"));
                good.addProperty("price", Store.text(item, "price"));
                goods.add(good);
            }
        }
        JsonObject goodsInfo = obj("list", goods);
        goodsInfo.addProperty("total", goods.size());
        room.add("goodsInfo", goodsInfo);
        return room;
    }

    static JsonObject findRoom(String id) throws Refusal {
        for (JsonElement e : DATA.getAsJsonArray("liveRooms")) {
            if (id.equals(Store.text(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(Server.FAILED, "直播间不存在");
    }

    /** The first page carries the top rooms apart; the list pages through the others. */
    static Object liveList(Call call) {
        JsonArray top = new JsonArray();
        List<JsonElement> others = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("liveRooms")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("top").getAsBoolean()) {
                top.add(room(call, r));
            } else {
                others.add(room(call, r));
            }
        }
        JsonObject result = page(others, call.param("wp"), "list");
        if (call.param("wp").isEmpty()) {
            result.add("topList", top);
        }
        return result;
    }

    static Object liveTransUrl(Call call) throws Refusal {
        JsonObject r = findRoom(call.require("id"));
        JsonObject result = new JsonObject();
        result.addProperty("url", call.base() + "/h5s/live/room?id=" + Store.text(r, "id"));
        result.addProperty("miniPath", "pages/live/room?id=" + Store.text(r, "id"));
        result.addProperty("surplusTime", "0".equals(Store.text(r, "status")) ? Store.text(r, "startTime") : "");
        return result;
    }

    static Object liveShare(Call call) throws Refusal {
        String id = call.param("liveId").isEmpty() ? call.require("id") : call.param("liveId");
        JsonObject r = findRoom(id);
        return baseResp("shareImg", call.base() + "/img/live_share_" + Store.text(r, "id") + ".png");
    }

    // ---- rebate malls and page shares ----

    static Object rebateMall(Call call) throws Refusal {
        String adsId = call.require("adsId");
        JsonObject malls = DATA.getAsJsonObject("malls");
        if (!malls.has(adsId)) {
            throw new Refusal(Server.FAILED, "活动已下线");
        }
        JsonObject mall = malls.getAsJsonObject(adsId).deepCopy();
        for (String key : new String[]{"url", "logo", "ruleUrl"}) {
            String value = Store.text(mall, key);
            mall.addProperty(key, value.isEmpty() ? "" : call.base() + value);
        }
        return mall;
    }

    /** 643, 645, 668: the share of a web page: its image if given, else a card of the page. */
    static Object webShare(Call call) throws Refusal {
        String url = call.require("url");
        JsonObject result = new JsonObject();
        JsonArray images = new JsonArray();
        String image = call.param("image");
        images.add(image.isEmpty() ? call.base() + "/img/share_card.png" : image);
        result.add("shareImages", images);
        result.addProperty("shareType", 1);
        result.addProperty("shareContent", call.param("text").isEmpty() ? url : call.param("text") + " " + url);
        return result;
    }

    /** 654: a CPS campaign; its link carries the user's id so that orders are credited to them. */
    static Object cpsInfo(Call call) throws Refusal {
        JsonObject all = DATA.getAsJsonObject("cps");
        String id = call.require("id");
        if (!all.has(id)) {
            throw new Refusal(Server.FAILED, "活动已下线");
        }
        JsonObject cps = all.getAsJsonObject(id).deepCopy();
        Store.User user = call.userOrNull();
        if (cps.get("isLogin").getAsInt() == 1 && user == null) {
            throw new Refusal(Server.NOT_LOGGED_IN, "请先登录");
        }
        String link = call.base() + Store.text(cps, "link");
        cps.addProperty("id", id);
        cps.addProperty("originalUrl", link);
        cps.addProperty("link", user == null ? link : link + "?actorId=" + userId(user));
        cps.getAsJsonObject("highest").addProperty("logoUrl", call.base() + "/img/cps_" + id + ".png");
        cps.getAsJsonObject("rule").addProperty("link", call.base() + Store.text(cps.getAsJsonObject("rule"), "link"));
        return cps;
    }

    // ---- home widgets ----

    /** 677: the home header: banners, the menu items grouped into their columns in order (the first
     *  column again as the bar shown on scrolling), the channel rows and the middle banners. */
    static Object indexMain(Call call) {
        JsonObject result = new JsonObject();
        JsonArray banners = data("homeBanners").getAsJsonArray();
        for (JsonElement e : banners) {
            e.getAsJsonObject().addProperty("image", call.base() + Store.text(e.getAsJsonObject(), "image"));
        }
        result.add("banners", banners);
        JsonArray columns = new JsonArray();
        Map<String, JsonArray> byName = new java.util.LinkedHashMap<>();
        for (JsonElement e : data("homeMenus").getAsJsonArray()) {
            JsonObject menu = e.getAsJsonObject();
            menu.addProperty("icon", call.base() + Store.text(menu, "icon"));
            byName.computeIfAbsent(Store.text(menu, "column"), name -> {
                JsonArray list = new JsonArray();
                JsonObject column = obj("list", list);
                column.addProperty("name", name);
                columns.add(column);
                return list;
            }).add(menu);
        }
        result.add("column", columns);
        result.add("topColumn", columns.get(0).getAsJsonObject().get("list"));
        JsonArray channels = data("homeChannels").getAsJsonArray();
        for (JsonElement row : channels) {
            for (JsonElement m : row.getAsJsonObject().getAsJsonArray("material")) {
                m.getAsJsonObject().addProperty("image", call.base() + Store.text(m.getAsJsonObject(), "image"));
            }
        }
        result.add("channelList", channels);
        JsonArray middle = data("homeMiddleBanners").getAsJsonArray();
        for (JsonElement e : middle) {
            e.getAsJsonObject().addProperty("imageUrl", call.base() + Store.text(e.getAsJsonObject(), "imageUrl"));
        }
        result.add("activityBanner", middle);
        return result;
    }

    /** 622: the best-selling catalogue items and how many bought them. */
    static Object recommend(Call call) {
        JsonObject hot = (JsonObject) CouponApi.superHot(call);
        int buyers = 0;
        for (JsonElement e : hot.getAsJsonArray("couponItems")) {
            buyers += CouponApi.num(Store.text(e.getAsJsonObject(), "watchCount"));
        }
        hot.addProperty("buyingCount", buyers + "人在抢");
        return hot;
    }

    // ---- Suning and Vipshop channels ----

    static Object suningMaterial(Call call) {
        JsonObject result = obj("categories", data("suningCategories"));
        result.add("banners", data("callBanners"));
        return result;
    }

    static Object suningItems(Call call) {
        String cid = call.param("cid");
        JsonObject byItem = DATA.getAsJsonObject("suningItemCategory");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : CouponApi.DATA.getAsJsonArray("suning")) {
            String itemId = Store.text(e.getAsJsonObject(), "itemId");
            if (cid.isEmpty() || (byItem.has(itemId) && cid.equals(byItem.get(itemId).getAsString()))) {
                found.add(e);
            }
        }
        return page(found, call.param("wp"), "list");
    }

    static JsonObject suningItem(Call call) throws Refusal {
        String itemId = call.require("itemId");
        for (JsonElement e : CouponApi.DATA.getAsJsonArray("suning")) {
            if (itemId.equals(Store.text(e.getAsJsonObject(), "itemId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(Server.FAILED, "商品已下架");
    }

    static Object suningShare(Call call) throws Refusal {
        JsonObject item = suningItem(call);
        JsonObject result = new JsonObject();
        JsonArray images = new JsonArray();
        images.add(call.base() + "/img/" + Store.text(item, "itemId") + ".png");
        result.add("shareImages", images);
        result.addProperty("shareType", 2);
        result.addProperty("shareContent", Store.text(item, "title") + " 券后" + Store.text(item, "price"));
        return result;
    }

    static Object suningLink(Call call) throws Refusal {
        JsonObject item = suningItem(call);
        return baseResp("link", call.base() + "/suning/item?id=" + Store.text(item, "itemId")
                + "&shopId=" + Store.text(item, "shopId"));
    }

    /** The list's two tabs: type 0 lists the highest commission first, type 1 the deepest discount first. */
    static Object vipList(Call call) {
        List<JsonElement> items = all(CouponApi.DATA.getAsJsonArray("vip"));
        if ("1".equals(call.param("type"))) {
            items.sort(java.util.Comparator.comparingDouble(e -> CouponApi.money(e.getAsJsonObject(), "discount")));
        } else {
            items.sort(java.util.Comparator.comparingDouble(e -> -fee(e.getAsJsonObject())));
        }
        JsonObject result = page(items, call.param("wp"), "items");
        JsonObject banner = new JsonObject();
        banner.addProperty("newImage", call.base() + "/img/vip_banner.png");
        banner.addProperty("w", 750);
        banner.addProperty("h", 300);
        result.add("banner", banner);
        return result;
    }

    static double fee(JsonObject item) {
        String fee = Store.text(item, "feeText").replaceAll("[^0-9.]", "");
        return fee.isEmpty() ? 0 : Double.parseDouble(fee);
    }

    // ---- link conversion ----

    static final Pattern ITEM_ID = Pattern.compile("(?:itemId|id)=(\\w+)");

    /** Converts the item links in the text to the user's own; status 0 when none is known. */
    static Object transLink(Call call) throws Refusal {
        Store.User user = call.user();
        String contents = call.require("contents");
        StringBuffer converted = new StringBuffer();
        JsonArray items = new JsonArray();
        Matcher m = ITEM_ID.matcher(contents);
        while (m.find()) {
            JsonObject item = catalogueItem(call, m.group(1));
            if (item != null) {
                items.add(item);
                m.appendReplacement(converted, Matcher.quoteReplacement(
                        "itemId=" + m.group(1) + "&pid=" + (user.active == null ? "" : Store.text(user.active, "pid"))));
            }
        }
        m.appendTail(converted);
        JsonObject result = new JsonObject();
        if (items.size() == 0) {
            result.addProperty("status", 0);
            result.addProperty("htmlContent", "<font color=\"#FF0000\">" + contents + "</font>");
        } else {
            result.addProperty("status", 1);
            result.addProperty("content", converted.toString());
        }
        result.add("list", items);
        return result;
    }

    // ---- call-back phone ----

    static Object callBalance(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject result = new JsonObject();
        result.addProperty("amount", String.valueOf(state(user).get("callBalance").getAsInt()));
        result.addProperty("notice", "每次回拨扣除1分钟通话时长");
        return result;
    }

    static Object call(Call call) throws Refusal {
        Store.User user = call.user();
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(Server.FAILED, "请输入正确的手机号");
        }
        JsonObject st = state(user);
        int balance = st.get("callBalance").getAsInt();
        if (balance <= 0) {
            throw new Refusal(Server.FAILED, "当前话费余额不足");
        }
        st.addProperty("callBalance", balance - 1);
        return baseResp("desc", "正在为您回拨 " + phone + "，请留意来电");
    }
}
