// Stand-in backend: what the app's start asks for. Init (api/5/app/initApp at splash, code 519
// 4/app/initNew after it and after sign-in), the web-page config, the privacy consent (666) and
// the pop-ups the share zone opens with (657).
// Static settings come from seed.json's "init" and "webConfig"; the rest from the caller's session.
package backend;

import backend.Server.Call;
import backend.Server.Handler;
import backend.Server.Refusal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class AppApi {

    static void register(Map<String, Handler> routes) {
        routes.put("api/5/app/initApp", AppApi::init);
        routes.put("api/4/app/initNew", AppApi::init);
        routes.put("api/5/config/webConfig", AppApi::webConfig);
        routes.put("api/5/user/privacypolicy", AppApi::agreePrivacy);
        routes.put("api/5/alter/list", AppApi::popups);
    }

    /** The InitResp: seeded settings, this server's own base URLs, and the caller's account. */
    static Object init(Call call) {
        JsonObject result = call.store.seed.getAsJsonObject("init").deepCopy();
        result.addProperty("baseUrl", call.base() + "/");
        result.addProperty("zyBaseUrl", call.base());
        Store.User user = call.userOrNull();
        if (user == null) {
            result.addProperty("isPrivacyAgreement", 0);
            return result;
        }
        result.add("userInfo", UserApi.profile(user));
        UserApi.tutor(result, user);
        result.addProperty("privilegeUrl", call.base() + "/h5s/privilege/index?level=" + Store.text(user.info, "level"));
        result.addProperty("isPrivacyAgreement", user.info.has("privacyAgreed") ? 1 : 0);
        result.addProperty("isLorridorAgent", Store.text(user.info, "isAgent").equals("1") ? 1 : 0);
        result.add("level", user.info.get("level"));
        result.addProperty("isBindWechat", user.info.has("openId") ? 1 : 0);
        if (user.active != null) {
            result.addProperty("appId", user.active.get("appId").getAsInt());
            result.addProperty("pid", Store.text(user.active, "pid"));
            result.addProperty("wechat", Store.text(user.active, "wechat"));
            result.addProperty("code", Store.text(user.active, "code"));
        }
        return result;
    }

    /** The WebviewConfigEntity: the seeded page paths, as links on the host the app called. */
    static Object webConfig(Call call) {
        JsonObject pages = call.store.seed.getAsJsonObject("webConfig");
        JsonObject result = new JsonObject();
        for (String key : pages.keySet()) {
            result.addProperty(key, call.base() + pages.get(key).getAsString());
        }
        return result;
    }

    /** 666: records that the signed-in user accepted the privacy policy. */
    static Object agreePrivacy(Call call) throws Refusal {
        Store.User user = call.user();
        user.info.addProperty("privacyAgreed", 1);
        return new JsonObject();
    }

    /** 657: the share zone's pop-ups: the new-user red packet, shown to a signed-in user who is new. */
    static Object popups(Call call) {
        Store.User user = call.userOrNull();
        JsonObject packet = new JsonObject();
        packet.addProperty("type", "newone_red_packet");
        packet.addProperty("level", 1);
        packet.addProperty("isShow", user != null && "1".equals(Store.text(user.info, "isNew")) ? 1 : 0);
        packet.addProperty("img", call.base() + "/img/newone_red_packet.png");
        packet.addProperty("link", "xsj://app/nrw/index");
        JsonArray list = new JsonArray();
        list.add(packet);
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }
}
