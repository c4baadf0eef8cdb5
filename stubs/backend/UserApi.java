// Stand-in backend: sign-in by phone and text-message captcha, the session it opens, and the
// user's own data (request codes 669, 525/568, 530, 596, 595, 642, 524, 526, 594, 570/531, 528 of ApiUrls);
// WeChat sign-in (567) and binding a phone to it (569); the counts of the user's self-run orders (471). No WeChat service can be reached: the
// code that WeChat hands the app stands for the WeChat account (the same openId each time).
package backend;

import backend.Server.Call;
import backend.Server.Handler;
import backend.Server.Refusal;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

class UserApi {

    static void register(Map<String, Handler> routes) {
        routes.put("api/5/user/getImageCode", UserApi::imageCode);
        routes.put("api/5/user/captchaImage", UserApi::captchaImage);
        routes.put("api/1/user/getCaptcha", UserApi::sendSms);
        routes.put("api/2/user/getCaptcha", UserApi::sendSms);
        routes.put("api/2/user/wechat", UserApi::wechatLogin);
        routes.put("api/2/user/bindPhone", UserApi::bindPhone);
        routes.put("v1/sqb/order/stat", UserApi::orderStat);
        routes.put("api/1/user/loginByCaptcha", UserApi::login);
        routes.put("api/2/user/register", UserApi::register);
        routes.put("api/2/user/checkPhone", UserApi::checkPhone);
        routes.put("api/4/user/getUserInfo", UserApi::userInfo);
        routes.put("api/1/user/logout", UserApi::logout);
        routes.put("api/1/user/changeName", UserApi::changeName);
        routes.put("api/2/user/checkCode", UserApi::inviter);
        routes.put("api/2/user/bindCode", UserApi::bindCode);
        routes.put("api/1/app/bindNew", UserApi::bindCode);
        routes.put("api/1/user/changeAvatar", UserApi::changeAvatar);
        routes.put("api/1/user/avatar", UserApi::avatar);
    }

    /** 669: an image captcha, asked only of a phone that has had a wrong sign-in attempt. */
    static Object imageCode(Call call) throws Refusal {
        String phone = call.require("phone");
        JsonObject result = new JsonObject();
        if (call.store.failedLogins.getOrDefault(phone, 0) > 0) {
            String code = call.store.newCode(4);
            call.store.imageCodes.put(phone, code);
            result.addProperty("isVerify", 1);
            result.addProperty("codeImage", call.base() + "/api/5/user/captchaImage?phone=" + phone
                    + "&v=" + System.nanoTime());
        } else {
            result.addProperty("isVerify", 0);
            result.addProperty("codeImage", "");
        }
        return result;
    }

    /** The PNG of the image captcha issued for the phone, its digits drawn from a 3x5 font. */
    static Object captchaImage(Call call) throws Refusal {
        String code = call.store.imageCodes.get(call.require("phone"));
        if (code == null) {
            throw new Refusal(Server.FAILED, "验证码已失效");
        }
        String font = "75557262277174771717557117471774757711117575775717";
        int scale = 6;
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int digit = code.charAt(i) - '0';
            for (int row = 0; row < 5; row++) {
                int bits = Character.digit(font.charAt(digit * 5 + row), 16);
                for (int col = 0; col < 3; col++) {
                    if ((bits & (4 >> col)) != 0) {
                        g.fillRect((i * 4 + 1 + col) * scale, (row + 1) * scale, scale, scale);
                    }
                }
            }
        }
        g.dispose();
        return png(call, image);
    }

    /** The picture as a PNG answer. */
    static Object png(Call call, BufferedImage image) throws Refusal {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new Refusal(Server.FAILED, e.toString());
        }
        return call.raw("image/png", png.toByteArray());
    }

    /**
     * 525 (phone sign-in, and sign-up with an invitation code) and 568 (binding a phone): texts a
     * 4-digit code. A phone asked for an image captcha must send its code (isCheckCode 1,
     * checkCode), else 40046.
     */
    static Object sendSms(Call call) throws Refusal {
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(Server.FAILED, "手机号格式不正确");
        }
        String expected = call.store.imageCodes.get(phone);
        if (call.store.failedLogins.getOrDefault(phone, 0) > 0) {
            if (expected == null || !"1".equals(call.param("isCheckCode"))
                    || !expected.equals(call.param("checkCode"))) {
                throw new Refusal(Server.WRONG_IMAGE_CAPTCHA, "图片验证码错误");
            }
            call.store.imageCodes.remove(phone);
        }
        String code = call.store.newCode(4);
        call.store.smsOutbox.put(phone, code);
        System.out.println("backend: text to " + phone + ": " + code);
        return new JsonObject();
    }

    /**
     * 530: checks the texted code and opens a session; the answer is the app's LoginResp. A phone
     * with no user gets a new one that still needs an invitation code (as 569 does).
     */
    static Object login(Call call) throws Refusal {
        String phone = call.require("phone");
        Store.User user = call.store.user(phone);
        checkTexted(call, phone);
        if (user == null) {
            user = newUser(call, phone, null);
        }
        return signedIn(call, user);
    }

    /** 596: a new user by phone, texted code and an invitation code, joined to the inviter's shop. */
    static Object register(Call call) throws Refusal {
        String phone = call.require("phone");
        String invitation = call.require("code");
        if (call.store.user(phone) != null) {
            throw new Refusal(Server.FAILED, "该手机号已经注册");
        }
        Store.User inviter = inviterOf(call, invitation);
        checkTexted(call, phone);
        Store.User user = newUser(call, phone, inviter.active.deepCopy());
        return signedIn(call, user);
    }

    /** A new user of the phone, in the shop given (none: not yet activated). */
    static Store.User newUser(Call call, String phone, JsonObject active) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", String.valueOf(10001 + call.store.usersByPhone.size()));
        info.addProperty("phone", phone);
        info.addProperty("name", "用户" + phone.substring(phone.length() - 4));
        info.addProperty("isAgent", 0);
        info.addProperty("level", 0);
        info.addProperty("isBindPhone", 1);
        info.addProperty("isBindApp", active == null ? 0 : 1);
        info.addProperty("isInvited", active == null ? 0 : 1);
        info.addProperty("isNew", 1);
        Store.User user = new Store.User(info, active);
        call.store.usersByPhone.put(phone, user);
        return user;
    }

    /** The WeChat accounts signed in by 567 that have no phone bound yet, per server's state. */
    static final Map<Store, Set<String>> WECHAT_PENDING = new WeakHashMap<>();

    /** The WeChat account (openId) that the code WeChat handed the app stands for. */
    static String openIdOf(String code) {
        return "wx_" + Integer.toHexString(code.hashCode());
    }

    /**
     * 567: signs in the user bound to the WeChat account of the code. An account with no user yet
     * answers without a session, its openId and isBindPhone 0: the app then binds a phone (569).
     */
    static Object wechatLogin(Call call) throws Refusal {
        String openId = openIdOf(call.require("code"));
        for (Store.User user : call.store.usersByPhone.values()) {
            if (openId.equals(Store.text(user.info, "openId"))) {
                return signedIn(call, user);
            }
        }
        WECHAT_PENDING.computeIfAbsent(call.store, s -> new HashSet<>()).add(openId);
        JsonObject info = new JsonObject();
        info.addProperty("openId", openId);
        info.addProperty("isBindPhone", 0);
        info.addProperty("isFirst", 1);
        info.addProperty("isNew", 1);
        JsonObject result = new JsonObject();
        result.add("userInfo", info);
        return result;
    }

    /**
     * 569: binds a phone (texted code checked) to a WeChat account that 567 signed in, and signs
     * in its user: the phone's user, or a new one that still needs an invitation code.
     */
    static Object bindPhone(Call call) throws Refusal {
        String phone = call.require("phone");
        String openId = call.require("openId");
        Set<String> pending = WECHAT_PENDING.computeIfAbsent(call.store, s -> new HashSet<>());
        if (!pending.contains(openId)) {
            throw new Refusal(Server.FAILED, "微信授权已失效，请重新登录");
        }
        Store.User user = call.store.user(phone);
        if (user != null && user.info.has("openId")) {
            throw new Refusal(Server.FAILED, "该手机号已绑定其他微信");
        }
        checkTexted(call, phone);
        if (user == null) {
            user = newUser(call, phone, null);
        }
        user.info.addProperty("openId", openId);
        pending.remove(openId);
        return signedIn(call, user);
    }

    /** The user whose shop hands out this invitation code. */
    static Store.User inviterOf(Call call, String code) throws Refusal {
        for (Store.User u : call.store.usersByPhone.values()) {
            if (u.active != null && code.equalsIgnoreCase(Store.text(u.active, "code"))) {
                return u;
            }
        }
        throw new Refusal(Server.FAILED, "邀请码无效");
    }

    /** 594: who invites with this code (ParentInfoResp). */
    static Object inviter(Call call) throws Refusal {
        Store.User inviter = inviterOf(call, call.require("code"));
        JsonObject result = new JsonObject();
        result.add("name", inviter.info.get("name"));
        result.add("avatar", inviter.info.get("avatar"));
        return result;
    }

    /** 570 and 531: the signed-in user joins the inviter's shop; the answer is a new LoginResp. */
    static Object bindCode(Call call) throws Refusal {
        Store.User user = call.user();
        user.active = inviterOf(call, call.require("code")).active.deepCopy();
        user.info.addProperty("isBindApp", 1);
        user.info.addProperty("isInvited", 1);
        return signedIn(call, user);
    }

    /** Avatar pictures by user id, as uploaded. */
    static final Map<String, byte[]> AVATARS = new java.util.concurrent.ConcurrentHashMap<>();

    /** 528: a new avatar picture (multipart "avatar"), kept and served back; the answer is the UserInfo. */
    static Object changeAvatar(Call call) throws Refusal {
        Store.User user = call.user();
        String body = new String(call.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int file = body.indexOf("filename=");
        int start = file < 0 ? -1 : body.indexOf("\r\n\r\n", file) + 4;
        int end = body.lastIndexOf("\r\n--");
        if (start < 4 || end <= start) {
            throw new Refusal(Server.FAILED, "请选择图片");
        }
        String userId = Store.text(user.info, "userId");
        AVATARS.put(userId, java.util.Arrays.copyOfRange(call.body, start, end));
        user.info.addProperty("avatar", call.base() + "/api/1/user/avatar?userId=" + userId + "&v=" + System.nanoTime());
        return user.info;
    }

    static Object avatar(Call call) throws Refusal {
        byte[] image = AVATARS.get(call.require("userId"));
        if (image == null) {
            throw new Refusal(Server.FAILED, "图片不存在");
        }
        return call.raw("image/jpeg", image);
    }

    /** The 4-digit code texted to the phone must match; a wrong one makes the phone pass an image check. */
    private static void checkTexted(Call call, String phone) throws Refusal {
        if (!call.require("captcha").equals(call.store.smsOutbox.get(phone))) {
            call.store.failedLogins.merge(phone, 1, Integer::sum);
            throw new Refusal(Server.FAILED, "验证码错误");
        }
        call.store.smsOutbox.remove(phone);
        call.store.failedLogins.remove(phone);
    }

    private static JsonObject signedIn(Call call, Store.User user) {
        String token = call.store.openSession(user);
        JsonObject result = new JsonObject();
        result.add("userInfo", user.info);
        result.addProperty("sign", token);
        result.addProperty("cookieKey", "sign");
        result.addProperty("cookieValue", token);
        if (user.active != null) {
            result.add("activeResp", user.active);
        }
        return result;
    }

    /** 595: whether a phone already belongs to a user. */
    static Object checkPhone(Call call) throws Refusal {
        JsonObject result = new JsonObject();
        result.addProperty("isBind", call.store.user(call.require("phone")) == null ? 0 : 1);
        return result;
    }

    /** 642: the signed-in user's profile and account state (MineInitInfoEntity). */
    static Object userInfo(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject result = new JsonObject();
        result.add("userInfo", profile(user));
        tutor(result, user);
        result.add("certificate", AppModuleApi.certificateState(user));
        result.addProperty("isLorridorUser", Store.text(user.info, "isAgent").equals("1") ? 1 : 0);
        result.add("level", user.info.get("level"));
        result.addProperty("isBindWechat", user.info.has("openId") ? 1 : 0);
        if (user.active != null) {
            result.addProperty("code", Store.text(user.active, "code"));
            result.addProperty("wechat", Store.text(user.active, "wechat"));
        }
        // The orders guide: the user's first own coupon order (fx.json, Taobao's: source 1) came in today.
        int firstDaysAgo = -1;
        for (JsonObject o : FxApi.of("orders", user)) {
            if ("1".equals(Store.text(o, "source")) && o.get("own").getAsBoolean()) {
                firstDaysAgo = Math.max(firstDaysAgo, o.get("daysAgo").getAsInt());
            }
        }
        result.addProperty("hasNewCouponOrder", firstDaysAgo == 0 ? 1 : 0);
        result.addProperty("newCouponOrderType", 1);
        return result;
    }

    /** The UserInfo as init and 642 send it: the stored fields and the right to an own invite code. */
    static JsonObject profile(Store.User user) {
        JsonObject info = user.info.deepCopy();
        info.addProperty("applyCodeStatus", AppModuleApi.applyCodeStatus(user));
        return info;
    }

    /** Whether the user is a tutor (a stored role) and their own WeChat ID (set by 4/app/wechatSet). */
    static void tutor(JsonObject result, Store.User user) {
        result.addProperty("isTutor", "1".equals(Store.text(user.info, "isTutor")) ? 1 : 0);
        result.addProperty("myWechat", Store.text(user.info, "wechat"));
    }

    /** 471: the user's self-run orders waiting to be paid, shipped and received (the mine tab's badges). */
    static Object orderStat(Call call) throws Refusal {
        Store.User user = call.user();
        int[] counts = new int[3];
        for (JsonObject order : ZyApi.shop(call).account(user).orders) {
            int status = order.get("status").getAsInt();
            if (status == 0) {
                counts[0]++;
            } else if (status == 10) {
                counts[1]++;
            } else if (status == 20 || status == 21) {
                counts[2]++;
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("waitPayTotal", counts[0]);
        stat.addProperty("waitDeliverTotal", counts[1]);
        stat.addProperty("waitReceiveTotal", counts[2]);
        JsonObject result = new JsonObject();
        result.add("stat", stat);
        return result;
    }

    /** 524: ends the session the call carries. */
    static Object logout(Call call) throws Refusal {
        call.user();
        call.store.closeSession(call.param("sign"));
        return new JsonObject();
    }

    /** 526: renames the signed-in user. */
    static Object changeName(Call call) throws Refusal {
        Store.User user = call.user();
        user.info.addProperty("name", call.require("name"));
        return user.info;
    }
}
