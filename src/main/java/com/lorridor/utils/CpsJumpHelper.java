/*
 * Decides where a tapped promotion leads and checks the gates in front of it. handleCpsJump first
 * applies the caller's login and phone-verification flags. It then takes one of three paths: route
 * straight to the given link with share extras, ask the server to translate the link params into a
 * link, or fetch CPS info by id and re-check the server's login, verification and authorization
 * flags before routing. The network callbacks use isActivityGone so they do nothing once the
 * screen is finishing. showToast shows server error text in a centered custom toast.
 */
package com.lorridor.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrilin.modules.app.entity.GetCpsInfoEntity;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.ResourceTransInfoBean;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.ui.widget.dialog.OauthDialog;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;

public class CpsJumpHelper {

    /**
     * A flag value of 1 means the check is required; any other value skips it.
     */
    public static void handleCpsJump(int isOauth, int isLogin,
                                     String cpsId, String linkParam,
                                     String shareImage,
                                     String shareText,
                                     int shareRequest,
                                     String link,
                                     int addParam,
                                     Context context) {
        // A null context returns silently, so nothing is routed or shown.
        if (context == null)
            return;

        // The jump stops when login is required and ensureLoggedIn reports the user is not logged
        // in.
        if (1 == isLogin && !TradeUtils.ensureLoggedIn(context)) {
            return;
        }
        if (isOauth == 1 && XsjApp.getInstance().needOauth()) {
            if (context instanceof Activity) {
                // A dialog needs an Activity window; any other context is sent to the oauth scheme
                // page instead.
                PhoneVerifyDialog.create(context).show();
            } else {
                UIHelper.routeAny(context, "xsj://app/push/oauth");
            }
            return;
        }

        // With no cpsId, the presence of linkParam decides between routing directly and asking the
        // server for a translated link.
        if (TextUtils.isEmpty(cpsId)) {

            if (TextUtils.isEmpty(linkParam)) {

                // In the direct path the caller's own link is both the route target and the
                // shareUrl extra, and addSystemParameter is passed along.
                Bundle bundle = new Bundle();
                bundle.putString("shareImage", shareImage);
                bundle.putString("shareText", shareText);
                bundle.putInt("shareReqest", shareRequest);
                bundle.putString("shareUrl", link);
                bundle.putInt("addSystemParameter", addParam);
                UIHelper.routeWithBundle(context, link, bundle);
            } else {
                RequestParams requestParams = new RequestParams();
                requestParams.put("linkParams", linkParam);
                // The server's share URL and link replace the caller's link, and
                // addSystemParameter is not set in this path.
                NetworkManager.getInstance().requestAsync(ApiUrls.API_5_LINK_TRANS, HttpType.POST, ResourceTransInfoBean.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object response) {
                        // The response can arrive after the screen was closed, so routing is
                        // skipped when the Activity is finishing or destroyed.
                        if (success && !isActivityGone(context)) {
                            ResourceTransInfoBean bean = (ResourceTransInfoBean) response;
                            if (null == bean) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("shareImage", shareImage);
                            bundle.putString("shareText", shareText);
                            bundle.putInt("shareReqest", shareRequest);
                            bundle.putString("shareUrl", bean.getShareUrl());
                            UIHelper.routeWithBundle(context, bean.getLink(), bundle);
                        }

                    }
                }, requestParams.toList());
            }

        } else {

            // The CPS record is fetched by id, and its own isLogin and isOauth flags are checked
            // again after the call-level checks.
            NetworkManager.getInstance().get(ApiUrls.API_5_CPS_INFO, GetCpsInfoEntity.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object response) {
                    if (success && !isActivityGone(context)) {
                        GetCpsInfoEntity entity = (GetCpsInfoEntity) response;
                        if (entity == null || (1 == entity.getIsLogin() && !TradeUtils.ensureLoggedIn(context))) {
                            return;
                        }
                        // Unlike the check at the top, a non-Activity context gets no dialog and
                        // no oauth route here; the tap simply ends.
                        if (1 == entity.getIsOauth() && XsjApp.getInstance().needOauth()) {
                            if (context instanceof Activity) {
                                PhoneVerifyDialog.create(context).show();
                            }
                        } else {
                            // The authorization dialog appears only when the record asks for it,
                            // the stored status is 0 and an authorization URL exists; otherwise
                            // routing goes on.
                            if (1 == entity.getIsNeedElmAuth() && 0 == XsjApp.getInstance().getElmAuthStatus()
                                    && !TextUtils.isEmpty(XsjApp.getInstance().getElmAuthUrl())) {
                                if (context instanceof Activity) {
                                    OauthDialog.create(context, XsjApp.getInstance().getElmAuthUrl()).show();
                                }
                            } else {
                                if (TextUtils.isEmpty(entity.getLink())) {
                                    return;
                                }
                                // isJump 0 routes to the record's own link, and any other value
                                // opens the built-in CPS web page; both carry the whole record
                                // under bundle_cps_info.
                                if (entity.getIsJump() == 0) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putSerializable("bundle_cps_info", entity);
                                    UIHelper.routeWithBundle(context, entity.getLink(), bundle1);

                                } else {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putSerializable("bundle_cps_info", entity);
                                    UIHelper.routeWithBundle(context, "xsj://app/web/cps", bundle1);
                                }
                            }

                        }
                    } else if (!success && response != null) {
                        showToast(context, response.toString());
                    }
                }
            }, new ParamPair("id", cpsId));
        }
    }

    /**
     * Returns true for a null context; a non-Activity context is always treated as still alive.
     */
    public static boolean isActivityGone(Context context) {
        if (context != null) {

            if (context instanceof Activity) {

                return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
            }

            return false;
        }
        return true;
    }

    /**
     * Empty text shows nothing. The toast is built with the default view first, so if inflating
     * the custom layout fails it still shows the plain message.
     */
    public static void showToast(final Context context, String string) {
        if (!TextUtils.isEmpty(string)) {
            Toast toast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
            try {
                View view = LayoutInflater.from(context).inflate(R.layout.base_toast_layout, null);
                view.<TextView>findViewById(R.id.tv_toast_message).setText(string);
                toast.setView(view);
            } catch (Exception e) {
                AppLog.logException(e);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
