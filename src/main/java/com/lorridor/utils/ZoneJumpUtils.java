/*
 * Helpers for the zone and circle screens. loadBannerData caches the middle-page banner response,
 * and showBannerViewWithRadius binds a banner list to a BannerView whose taps go through
 * CpsJumpHelper. trackBannerClick logs banner taps by source type and tags the outgoing bundle.
 * jumpToGoodDetail picks the destination of a goods tap by goods type: a hot item URL, a CPS
 * record fetched by id, a link translated by the server, or a goods link with tracking parameters
 * added.
 */
package com.lorridor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.GetCpsInfoEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.CpsInfoEntity;
import com.belrilin.modules.app.entity.zone.ZoneGoodsItemChildEntity;
import com.belrilin.modules.app.entity.zone.hotItemChildEntity;
import com.belrilin.utils.TradeUtils;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.lorridor.XsjApp;
import com.lorridor.bean.ZoneDetailBean;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.network.bean.YouxuanBean;
import com.lorridor.ui.widget.dialog.OauthDialog;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;

import java.util.List;
import java.util.Map;

public class ZoneJumpUtils {

    /**
     * 中间页 Banner数据
     */
    public static void loadBannerData(Context context) {
        // A successful non-null response is cached under save_banner_data with a lifetime argument
        // of 1200. A failure or null response removes the entry so older banners are not shown.
        NetworkManager.getInstance().get(ApiUrls.API_1_APP_GETMIDDLEBANNERS, MiddleBannerResp.class, (success, response) -> {
            CacheManager cacheManager = CacheManager.getInstance(context);
            if (success) {
                if (response != null) {
                    cacheManager.put("save_banner_data", (MiddleBannerResp) response, 1200);
                } else {
                    cacheManager.remove("save_banner_data");
                }
            } else {
                cacheManager.remove("save_banner_data");
            }
        }, new NameValuePair[0]);

    }

    /**
     * Thin delegate to TradeUtils; SchemeRouter uses it for the bc coupon links.
     */
    public static void openUrl(Activity activity, String link) {
        TradeUtils.openTradeUrl(activity, link);
    }

    /**
     * BannerView数据绑定
     */
    public static void showBannerView(Context context, BannerView bannerView, int defaultImageRes,
                                      List<MiddleDetialResp> detialRespList) {
        // A radius of 0 skips setmBannerRadius, so the view keeps whatever radius it already had.
        showBannerViewWithRadius(context, bannerView, 0, defaultImageRes, detialRespList);
    }

    public static void showBannerViewWithRadius(Context context, BannerView bannerView, int radius, int defaultImageRes,
                                                List<MiddleDetialResp> detialRespList) {
        // A null or empty list hides the banner.
        if (detialRespList != null && detialRespList.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            // The first item's width-to-height ratio sizes the whole banner, for example a
            // 1080-pixel screen and a ratio of 2.5 give a height of 432. The cast truncates. A
            // ratio of 0 leaves the layout params unchanged.
            double whRate = detialRespList.get(0).getWhRate();
            if (whRate != 0) {
                int screenWidth = ScreenUtils.getInstance(context).getScreenWidth();

                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth / whRate));
                bannerView.setLayoutParams(layoutParams);
            }
            if (radius > 0) {
                bannerView.setmBannerRadius(radius);
            }
            BannerAdapter bannerAdapter = new BannerAdapter(detialRespList) {

                @Override
                public void bindImage(SimpleDraweeView simpleView, Object itemObj) {
                    loadItemImage(simpleView, (MiddleDetialResp) itemObj);
                }

                @Override
                public void onItemClicked(int position, Object itemObj) {
                    handleItemClick(position, (MiddleDetialResp) itemObj);
                }

                public void loadItemImage(SimpleDraweeView simpleView, MiddleDetialResp resp) {
                    // getImage is preferred and getImageUrl is the fallback; when both are empty
                    // no image is loaded.
                    if (!TextUtils.isEmpty(resp.getImage()) || !TextUtils.isEmpty(resp.getImageUrl())) {
                        FrescoUtils.loadImage(simpleView, TextUtils.isEmpty(resp.getImage()) ? resp.getImageUrl() : resp.getImage());
                    }
                }

                // The base adapter's click handling runs first, then a non-null item is passed on
                // to handleCpsJump with its own flags and links.
                public void handleItemClick(int position, MiddleDetialResp resp) {
                    super.onItemClicked(position, resp);
                    if (resp != null) {
                        CpsJumpHelper.handleCpsJump(resp.getIsOauth(), resp.getIsLogin(), resp.getCpsId(), resp.getLinkParams(),
                                resp.getShareImage(), resp.getShareText(), resp.getShareRequest(), resp.getLink(),
                                resp.getIsAddParamrter(), context);
                    }
                }
            };
            bannerView.setAdapter(bannerAdapter);

        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * 按类型记录 Banner 点击事件，并补充 from_type
     */
    public static Bundle trackBannerClick(int type, Context context, String link, Bundle bundle) {
        // Types 1, 2 and 5 also add from_type to the bundle, so the bundle must be non-null for
        // them. Types 2 and 5 log the same event. Other types log nothing and return the bundle
        // unchanged.
        switch (type) {
            case 3:
                EventTracker.putSingleParam(context, "goods_detail_click", "link", link);
                break;
            case 1:
                bundle.putString("from_type", "search");
                EventTracker.putSingleParam(context, "search_banner_click", "link", link);
                break;
            case 4:
                EventTracker.putSingleParam(context, "center_banner_click", "link", link);
                break;
            case 2:
                bundle.putString("from_type", "search_result");
                EventTracker.putSingleParam(context, "search_result_banner", "link", link);
                break;
            case 5:
                bundle.putString("from_type", "search_result");
                EventTracker.putSingleParam(context, "search_result_banner", "link", link);
                break;
        }

        return bundle;
    }


    /**
     * 跳转至商品详情页面
     *
     * @param detailBean 商品数据 {@link ZoneDetailBean}
     * @param context    Activity上下文
     */
    public static void jumpToGoodDetail(ZoneDetailBean detailBean, final Context context) {
        // detailBean and its YouxuanBean must be non-null, since the goods type is read without a
        // check.
        YouxuanBean circleItem = detailBean.getYouxuanBean();
        boolean isYouxuan = detailBean.isYx();
        ZoneGoodsItemChildEntity zoneGoodsItemChildEntity = detailBean.getChildEntity();

        // A hot item always requires login and phone verification before its URL is routed,
        // whatever the item's own flags say.
        if (circleItem.getGoodsType() == 6) {
            hotItemChildEntity hotItemChildEntity = circleItem.getHotItem();
            if (hotItemChildEntity == null || TextUtils.isEmpty(hotItemChildEntity.getUrl()))
                return;
            if (!TradeUtils.ensureLoggedIn(context)) {
                return;
            }
            if (XsjApp.getInstance().needOauth()) {
                PhoneVerifyDialog.create(context).show();
                return;
            }
            UIHelper.routeAny(context, hotItemChildEntity.getUrl());

        } else if (circleItem.getGoodsType() == 8) {
            //CPS 跳转
            CpsInfoEntity cpsInfoEntity = circleItem.getCpsInfoEntity();
            // For a CPS item the record's flags decide whether login and phone verification are
            // needed. Its dialogs are created from the passed context without an Activity check,
            // so callers pass an Activity.
            if (cpsInfoEntity == null || (1 == cpsInfoEntity.getIsLogin() && !TradeUtils.ensureLoggedIn(context))) {
                return;
            }
            if (1 == cpsInfoEntity.getIsOauth() && XsjApp.getInstance().needOauth()) {
                PhoneVerifyDialog.create(context).show();
            } else {
                if (1 == cpsInfoEntity.getIsNeedElmAuth() && 0 == XsjApp.getInstance().getElmAuthStatus()
                        && !TextUtils.isEmpty(XsjApp.getInstance().getElmAuthUrl())) {
                    OauthDialog.create(context, XsjApp.getInstance().getElmAuthUrl()).show();
                } else {
                    // With no CPS id, the record's link is routed directly with no extras.
                    if (TextUtils.isEmpty(cpsInfoEntity.getCpsId())) {
                        UIHelper.routeWithBundle(context, cpsInfoEntity.getLink(), (Bundle) null);
                    } else {

                        // Otherwise the CPS record is fetched by id and the same login,
                        // verification and authorization checks run on the server's flags.
                        NetworkManager.getInstance().get(ApiUrls.API_5_CPS_INFO, GetCpsInfoEntity.class, new NetworkCallback() {
                            @Override
                            public void onResponse(boolean success, Object response) {
                                if (success) {
                                    GetCpsInfoEntity entity = (GetCpsInfoEntity) response;
                                    if (entity == null || (1 == entity.getIsLogin() && !TradeUtils.ensureLoggedIn(context))) {
                                        return;
                                    }
                                    if (1 == entity.getIsOauth() && XsjApp.getInstance().needOauth()) {
                                        PhoneVerifyDialog.create(context).show();
                                    } else {
                                        if (1 == entity.getIsNeedElmAuth() && 0 == XsjApp.getInstance().getElmAuthStatus()
                                                && !TextUtils.isEmpty(XsjApp.getInstance().getElmAuthUrl())) {
                                            OauthDialog.create(context, XsjApp.getInstance().getElmAuthUrl()).show();
                                        } else {
                                            if (TextUtils.isEmpty(entity.getLink())) {
                                                return;
                                            }
                                            // isJump 0 routes to the record's link and any other
                                            // value opens the built-in CPS web page; both carry
                                            // the record under bundle_cps_info.
                                            if (entity.getIsJump() == 0) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("bundle_cps_info", entity);
                                                UIHelper.routeWithBundle(context, entity.getLink(), bundle);
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("bundle_cps_info", entity);
                                                UIHelper.routeWithBundle(context, "xsj://app/web/cps", bundle);
                                            }

                                        }

                                    }
                                }
                            }
                        }, new ParamPair("id", cpsInfoEntity.getCpsId()));
                    }
                }
            }
        } else if (circleItem.getGoodsType() == 10 || circleItem.getGoodsType() == 11) {
            // Types 10 and 11 send itemId, link and goodsType to be translated; the child entity
            // must be non-null here. Only a non-empty returned link is routed, and failures stay
            // silent.
            ParamPair[] params = new ParamPair[3];
            params[0] = new ParamPair("itemId", zoneGoodsItemChildEntity.getItemId());
            params[1] = new ParamPair("link", zoneGoodsItemChildEntity.getLink());
            params[2] = new ParamPair("goodsType", zoneGoodsItemChildEntity.getGoodsType() + "");
            NetworkManager.getInstance().get(ApiUrls.API_5_PREFERRED_TRANSURL, SuningCouponLinkEntity.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object response) {
                    if (success) {
                        SuningCouponLinkEntity entity = (SuningCouponLinkEntity) response;
                        if (entity != null) {
                            if (!TextUtils.isEmpty(entity.getLink())) {
                                UIHelper.routeAny(context, entity.getLink());
                            }
                        }
                    }
                }
            }, params);


        } else {
            // Other types need a logged-in user and a child entity whose validity status is not 2.
            if (TradeUtils.ensureLoggedIn(context) && (zoneGoodsItemChildEntity != null && zoneGoodsItemChildEntity.getIsValid() != 2)) {
                String link = zoneGoodsItemChildEntity.getLink();
                // Extra parameters are joined with '&', so the link is expected to already have a
                // query. For example goodsType 2, goodSource 2 and a referrer r add
                // "&fromType=circle&goodSource=2&prepage=cricleofhaoshengconcentration&pddSourceId=r".
                if (zoneGoodsItemChildEntity.getGoodsType() == 2) {
                    link = link + "&fromType=circle";
                }
                if (zoneGoodsItemChildEntity.getGoodSource() > 0) {
                    link = link + "&goodSource=" + zoneGoodsItemChildEntity.getGoodSource()
                            + "&prepage=cricleofhaoshengconcentration";
                    String referrer = XsjApp.getInstance().getPddSourceId();
                    if (2 == zoneGoodsItemChildEntity.getGoodSource() && !TextUtils.isEmpty(referrer)) {
                        link = link + "&pddSourceId=" + referrer;
                        Log.i("goods", "jumpToGoodDetail: " + referrer);
                    }
                }
                // Type 3 opens the ziying page first, and routing below still goes on afterwards.
                if (zoneGoodsItemChildEntity.getGoodsType() == 3) {
                    UIHelper.openZiying(context);
                }

                // When isJumpBaichuan is 1, itemId and activityId are parsed back out of the
                // assembled link and opened through openCouponItem; otherwise the link is routed
                // as is.
                boolean isJump = (1 == circleItem.getIsJumpBaichuan());

                //判断券或者商品是否需要跳转百川
                if (isJump) {
                    Map<String, String> specialMap = UrlUtils.parseQuery(link);
                    TradeUtils.openCouponItem(context, specialMap.get("itemId"), specialMap.get("activityId"));
                } else {
                    UIHelper.routeAny(context, link);
                }
                // Youxuan taps are logged with goodSource 100 for goods type 2, and with the
                // numeric source as text for other types.
                if (isYouxuan) {
                    String goodSource = "";
                    if (zoneGoodsItemChildEntity.getGoodsType() == 2) {
                        goodSource = "100";
                    } else {
                        goodSource += zoneGoodsItemChildEntity.getGoodSource();
                    }
                    NameValuePair[] nameValuePairs = new NameValuePair[]{
                            new ParamPair("comID", zoneGoodsItemChildEntity.getItemId()),
                            new ParamPair("goodSource", goodSource)};
                    EventTracker.logEvent(context, "click_app_cricleofhaoshengconcentration_commodity", nameValuePairs);
                }


            }


        }

    }
    /**
     * Broadcasts a request for the media scanner to index the item at scanUri, so it shows up in
     * media listings.
     */
    public static void scanMediaFile(Context context, Uri scanUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(scanUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
