/*
 * Copies a server init response into app-wide state on the XsjApp singleton and into preferences;
 * a null response changes nothing. Some fields overwrite only when present, such as the ad URLs,
 * base URL, code, WeChat config and lists. The Taobao and Eleme auth blocks instead reset to
 * false, zero or empty defaults when absent, so values from an earlier response do not linger.
 * Integer flags become booleans by comparing with 1.
 */
package com.lorridor.init;

import android.content.Context;
import android.text.TextUtils;

import com.belrilin.utils.TradeUtils;
import com.lorridor.XsjApp;
import com.lorridor.bean.AuthBean;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.database.history.SqbInitDao;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.network.bean.InitResp;

public class AppInitializer {
    public static void apply(InitResp resp, Context context) {
        if (resp != null) {
            XsjApp.getInstance().setInitResp(resp);
            // An empty ad source keeps any URL stored earlier.
            if (!TextUtils.isEmpty(resp.getHomePageAdSrc())) {
                XsjApp.getInstance().setSourceUrl(resp.getHomePageAdSrc());
            }
            if (!TextUtils.isEmpty(resp.getMineAdSrc())) {
                XsjApp.getInstance().setTargetUrl(resp.getMineAdSrc());
            }
            TradeUtils.initSessionIfNeeded();
            if (resp.getAuthBean() != null) {
                AuthBean authBean = resp.getAuthBean();
                // 淘宝的授权状态
                XsjApp.getInstance().setTaobaoAuth(1 == authBean.getIsAuth());
                XsjApp.getInstance().setOpenAuth(1 == authBean.getIsOpenAuth());
                XsjApp.getInstance().setOpenChannel(1 == authBean.getIsOpenChannel());
                XsjApp.getInstance().setSpecialPid(authBean.getSpecialPid());
                // 授权的URL
                XsjApp.getInstance().setTaobaoAuthUrl(authBean.getAuthUrl());
                XsjApp.getInstance().setOtherTaobaoAuthUrl(authBean.getTbOathUrl());
                XsjApp.getInstance().setAuthSid(authBean.getSid());
                XsjApp.getInstance().setAuthRid(authBean.getRid());
            } else {
                // With no auth block, every auth field is cleared rather than left from a previous
                // init.
                XsjApp.getInstance().setTaobaoAuth(false);
                XsjApp.getInstance().setOpenAuth(false);
                XsjApp.getInstance().setOpenChannel(false);
                XsjApp.getInstance().setSpecialPid("");
                XsjApp.getInstance().setTaobaoAuthUrl("");
                XsjApp.getInstance().setOtherTaobaoAuthUrl("");
                XsjApp.getInstance().setAuthSid("");
                XsjApp.getInstance().setAuthRid("");
            }

            if (resp.getElmAuthBean() != null) {
                XsjApp.getInstance().setElmAuthState(resp.getElmAuthBean().isElmAuth);
                XsjApp.getInstance().setElmAuthUrl(resp.getElmAuthBean().elmAuthUrl);
            } else {
                // The Eleme auth state is an int, so 0 stands for the missing block.
                XsjApp.getInstance().setElmAuthState(0);
                XsjApp.getInstance().setElmAuthUrl("");
            }

            // Set unconditionally, so an empty or null privilege URL overwrites the old one.
            XsjApp.getInstance().setPrivilegeUrl(resp.getPrivilegeUrl());
            if (resp.getCardInitEntity() != null) {
                XsjApp.getInstance().saveCardInitConfig(resp.getCardInitEntity());
            }
            if (!TextUtils.isEmpty(resp.getCode())) {
                PrefsUtils.putString("mine_code", resp.getCode());
            }

            if (!TextUtils.isEmpty(resp.getBaseUrl())) {
                XsjApp.getInstance().setBaseUrl(resp.getBaseUrl());
            }
            // 微信开关配置
            if (resp.getWxSwitchConf() != null) {
                XsjApp.getInstance().saveWxSwitchConf(resp.getWxSwitchConf());
            }
            // 切换渲染模式
            if (!TextUtils.isEmpty(resp.getShowNative())) {
                // Only "1" or "0" switch the render mode; any other non-empty value keeps the
                // current setting.
                if (resp.getShowNative().equals("1")) {
                    XsjApp.getInstance().setShowNative(true);
                } else if (resp.getShowNative().equals("0")) {
                    XsjApp.getInstance().setShowNative(false);
                }
            }
            // Any value other than 1, including unexpected ones, clears the flag.
            if (resp.getIsLorridorAgent() == 1) {
                XsjApp.getInstance().setLorridorUser(true);
            } else {
                XsjApp.getInstance().setLorridorUser(false);
            }
            if (resp.getIsPlatform() == 1) {
                XsjApp.getInstance().setGeneralAgent(true);
            } else {
                XsjApp.getInstance().setGeneralAgent(false);
            }
            XsjApp.getInstance().setAgentLevel(resp.getLevel());
            // 会员相关信息
            if (XsjApp.getInstance().hasUserInfo()) {
                if (resp.getUserInfo() != null && 1 == resp.getUserInfo().getShowAgent()) {
                    XsjApp.getInstance().setAgent(true);
                } else {
                    XsjApp.getInstance().setAgent(false);
                }
                if (resp.getUserInfo() != null) {
                    PrefsUtils.putBoolean("sp_goods_push", 1 == resp.getUserInfo().getIsOpenGoodsPush());
                }
            }

            if (resp.getIsBindWechat() == 1) {
                XsjApp.getInstance().setBindWechat(true);
            } else {
                XsjApp.getInstance().setBindWechat(false);
            }
            // 禁止降级标识
            PrefsUtils.putBoolean("close_downgrade", resp.getCloseDownGrade() == 1);

            // Null or empty lists are ignored, keeping the lists from an earlier response.
            if (resp.getProtocol() != null && resp.getProtocol().size() > 0) {
                XsjApp.getInstance().setCookieList(resp.getProtocol());
            }

            if (resp.getJdFilter() != null && resp.getJdFilter().size() > 0) {
                XsjApp.getInstance().setUrlList(resp.getJdFilter());
            }

            //保存SQBshare信息
            if (XsjApp.getInstance().getActiveResp() != null) {
                // A new record is built only when one already exists in memory. It replaces that
                // record with this response's appId, pid, wechat and code, which are saved through
                // the DAO first and then set on the app.
                ActiveResp activeResp = new ActiveResp();
                activeResp.setAppId(resp.getAppId());
                activeResp.setPid(resp.getPid());
                activeResp.setWechat(resp.getWechat());
                activeResp.setCode(resp.getCode());
                SqbInitDao.getInstance().save(activeResp);
                XsjApp.getInstance().setActiveResp(activeResp);
            }
        }
    }
}
