// Stand-in backend: the endpoints of the H5 pages and the Taobao authorisation screens:
// the coupon lookup of a Taobao/Tmall page (598) and the check before binding a new phone after a
// Taobao authorisation (672), and the real-name agreement page, whose button sends the page's
// bridge call "verifyRealNameAgreement" (its words from app.json). Items come from seed.json's catalogue.
package backend;

import backend.Server.Call;
import backend.Server.Handler;
import backend.Server.Refusal;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.Map;

class WebApi {

    static void register(Map<String, Handler> routes) {
        routes.put("api/1/search/searchCoupon", WebApi::searchCoupon);
        routes.put("api/6/user/getReBindOauthInfo", c -> {
            c.user();
            return new JsonObject();
        });
        routes.put("h5s/protocol/realname", WebApi::realNameAgreement);
    }

    static Object realNameAgreement(Call call) {
        JsonObject page = AppModuleApi.DATA.getAsJsonObject("realNameAgreement");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.text(page, "title")
                + "</title></head><body><h3>" + Store.text(page, "title") + "</h3><p>" + Store.text(page, "text") + "</p>"
                + "<script>function agree(){WebViewJavascriptBridge.callHandler('sqb','{\"type\":\"verifyRealNameAgreement\"}',"
                + "function(){});}</script><button onclick=\"agree()\">" + Store.text(page, "button") + "</button></body></html>";
        return call.raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * 598: the item of the page "search" names (its "id" parameter): type 1 with its coupon, 2 when
     * it has none, 3 when the item takes no part in the scheme (not in the catalogue).
     */
    static Object searchCoupon(Call call) throws Refusal {
        String id = queryParam(call.require("search"), "id");
        JsonObject result = new JsonObject();
        for (JsonObject item : call.store.catalogue) {
            if ("1".equals(Store.text(item, "goodSource")) && Store.text(item, "itemId").equals(id)) {
                String coupon = Store.text(item, "couponPrice");
                boolean hasCoupon = !coupon.isEmpty() && Double.parseDouble(coupon) > 0;
                JsonObject info = new JsonObject();
                info.addProperty("itemId", id);
                info.addProperty("activityId", "act" + id);
                info.addProperty("title", Store.text(item, "title"));
                info.addProperty("price", Store.text(item, "price"));
                info.addProperty("amount", hasCoupon ? coupon : "0");
                result.addProperty("type", hasCoupon ? 1 : 2);
                result.add("itemInfo", info);
                return result;
            }
        }
        result.addProperty("type", 3);
        return result;
    }

    static String queryParam(String url, String name) {
        int start = url.indexOf('?');
        for (String pair : url.substring(start + 1).split("&")) {
            if (pair.startsWith(name + "=")) {
                try {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                } catch (Exception e) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }
}
