/*
 * Shows a product pop-up built from a CommodityResp.ItemInfoBean and sends the user to the item's
 * detail link or its purchase link. initViews runs from onCreate, so the views and listeners exist
 * only after the dialog is first shown. It binds icon, cover, title, fee, price and coupon values,
 * and when the item is flagged as a pre-sale it then overwrites colours and texts with the
 * pre-sale values. The back key and the close button both store dismissTag through XsjApp, and
 * each user action logs an EventTracker event when trackSource is non-empty. The coupon button
 * hands off to openUrl, which picks a route from goodSource.
 */
package com.lorridor.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.PreInfoBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.CommodityResp;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

public class CommodityDialog extends Dialog {

    private ImageView closeButton;
    private TextView seeDetailButton;
    private TextView getCouponButton;
    private LinearLayout getCouponLayout;

    private SimpleDraweeView coverImage;

    private TextView cutPriceView, returnMoneyView, couponView, priceView, titleView, endTextView;

    private SimpleDraweeView iconImage;
    private SimpleDraweeView tagImage;
    private TextView rmbView;

    private CommodityResp.ItemInfoBean itemInfo;

    /**
     * Filled from itemInfo in initViews, and passed on to openUrl to pick the route; it stays
     * empty when no item is given.
     */
    private String goodSource = "";

    private String trackSource;

    Activity activity;

    /**
     * Handed to XsjApp.setSelfCopyContent when the dialog is closed by the back key or the close
     * button, but not by the two action buttons.
     */
    String dismissTag;

    public CommodityDialog(Activity activity, CommodityResp.ItemInfoBean itemInfo, String trackSource, String dismissTag) {
        // The dialog uses the pop_style_01 theme, and the caller's Activity is kept as the context
        // for strings, colours, routing and event logging.
        super(activity, R.style.pop_style_01);
        this.itemInfo = itemInfo;
        this.activity = activity;
        this.trackSource = trackSource;
        this.dismissTag = dismissTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commodity);
        initViews();
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        rmbView = findViewById(R.id.rmb);
        seeDetailButton = findViewById(R.id.tv_see_detial);
        getCouponButton = findViewById(R.id.tv_get_coupon);
        getCouponLayout = findViewById(R.id.ll_get_coupon);

        cutPriceView = findViewById(R.id.tv_cut_price);
        titleView = findViewById(R.id.tv_title);
        priceView = findViewById(R.id.tv_price);
        tagImage = findViewById(R.id.sdv_tag);
        endTextView = findViewById(R.id.tv_end_text);
        returnMoneyView = findViewById(R.id.tv_return_money);
        couponView = findViewById(R.id.tv_coupon);

        coverImage = findViewById(R.id.sdv_image);
        iconImage = findViewById(R.id.sdv_icon);

        // Returning false from the listener does not consume the key, so the dialog's own back
        // handling still runs after the tag is stored. Checking the repeat count skips
        // auto-repeated presses of a held key.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //按下的如果是BACK，同时没有重复
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    XsjApp.getInstance().setSelfCopyContent(dismissTag);
                }
                return false;
            }
        });
        if (!TextUtils.isEmpty(trackSource)) {
            // The browse event is logged each time the views are built, which happens in onCreate.
            EventTracker.logEvent(activity, "browse_app_commoditypopup", new ParamPair("", trackSource));
        }
        if (itemInfo != null) {
            goodSource = itemInfo.getGoodSource();
            if (!TextUtils.isEmpty(itemInfo.getIcon())) {
                iconImage.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(iconImage, itemInfo.getIcon());
            } else {
                iconImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemInfo.getCoverImage())) {
                FrescoUtils.loadImage(coverImage, itemInfo.getCoverImage());
            }

            if (!TextUtils.isEmpty(itemInfo.getTitle())) {
                titleView.setText(itemInfo.getTitle());
            }

            if (!TextUtils.isEmpty(itemInfo.getFee())) {
                returnMoneyView.setText(String.format(activity.getString(R.string.fee_back_rmb), itemInfo.getFee()));
            }

            priceView.setText(itemInfo.getPrice());

            // With a coupon and a non-zero amount, the button shows the amount. With a coupon but
            // amount 0, the button keeps its layout text. Without a coupon, the button text is
            // cleared.
            if (itemInfo.isHasCoupon()) {
                if (itemInfo.getAmount() != 0) {
                    getCouponButton.setText(String.format(activity.getString(R.string.get_coupon_to_buy_with_num), String.valueOf(itemInfo.getAmount())));
                }
            } else {
                getCouponButton.setText("");
            }

            // The coupon badge depends only on the amount, not on isHasCoupon, so a non-zero
            // amount shows the badge even when there is no coupon.
            if (itemInfo.getAmount() != 0) {
                couponView.setVisibility(View.VISIBLE);
                couponView.setText(String.format(activity.getString(R.string.coupon_text_with_num_int), itemInfo.getAmount()));
            } else {
                couponView.setVisibility(View.GONE);
            }

            PreInfoBean bean = itemInfo.getPreInfoBean();
            // A pre-sale needs a non-null PreInfoBean with getIsPreCell() equal to 1. Only the tag
            // image, end text and the colour block below depend on this flag.
            boolean isPreCellNotNull = bean != null && bean.getIsPreCell() == 1;
            if (isPreCellNotNull && !TextUtils.isEmpty(bean.getTag())) {
                tagImage.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(tagImage, bean.getTag());

            } else {
                tagImage.setVisibility(View.GONE);
            }

            // The end text view is only ever made visible here; otherwise it keeps the visibility
            // set in the layout.
            if (isPreCellNotNull && !TextUtils.isEmpty(bean.getEndText())) {
                endTextView.setVisibility(View.VISIBLE);
                endTextView.setText(bean.getEndText());

            }

            // This block runs after the normal binding, so its values win. The price becomes
            // getEndPrice, the coupon button shows getReservePrice, and the cut-price line is
            // shown, all in the single colour color_9116FE.
            if (isPreCellNotNull) {
                int color = ContextCompat.getColor(activity, R.color.color_9116FE);

                rmbView.setTextColor(color);
                priceView.setTextColor(color);
                priceView.setText(bean.getEndPrice());

                couponView.setTextColor(color);
                couponView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_pre_sell_stok));
                returnMoneyView.setTextColor(color);
                returnMoneyView.setBackground(ContextCompat.getDrawable(activity, R.drawable.r2_9110fe));

                seeDetailButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.r20_f4e7ff));
                seeDetailButton.setTextColor(color);

                getCouponLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_pop_jump_buy));
                getCouponButton.setText(bean.getReservePrice());
                cutPriceView.setVisibility(View.VISIBLE);
                cutPriceView.setText(bean.getPreCut());

            }
        }

        // The isShowing check makes a second tap do nothing after the dialog has closed, so the
        // tag and the cancel event are recorded only once.
        closeButton.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
                XsjApp.getInstance().setSelfCopyContent(dismissTag);
                if (!TextUtils.isEmpty(trackSource)) {
                    EventTracker.logEvent(activity, "click_app_commoditypopupl_cancel", new ParamPair("", trackSource));
                }
            }
        });


        // The dialog closes first, then the detail link is routed through UIHelper and the
        // clipboard is cleared. The clipboard stays as it is when there is no item or no link, but
        // the click is still logged.
        seeDetailButton.setOnClickListener(view -> {

            if (isShowing()) {
                dismiss();
            }
            if (itemInfo != null && !TextUtils.isEmpty(itemInfo.getDetailLink())) {
                UIHelper.routeAny(activity, itemInfo.getDetailLink());
                TradeUtils.clearClipboard(activity);
            }
            if (!TextUtils.isEmpty(trackSource)) {
                EventTracker.logEvent(activity, "click_app_commoditypopupl_tocommoditydetail", new ParamPair("", trackSource));
            }
        });

        // The dialog closes even when there is nothing to open. getShortUrl is passed as the
        // fallback page that openUrl uses when the primary route cannot be taken.
        getCouponButton.setOnClickListener(view -> {

            if (isShowing()) {
                dismiss();
            }
            if (itemInfo != null && !TextUtils.isEmpty(itemInfo.getActivityUrl())) {
                openUrl(itemInfo.getActivityUrl(), goodSource, itemInfo.getShortUrl());
                TradeUtils.clearClipboard(activity);
            }
            if (!TextUtils.isEmpty(trackSource)) {
                EventTracker.logEvent(activity, "click_app_commoditypopupl_getcoupon", new ParamPair("", trackSource));
            }

        });
    }

    /**
     * Routes by goodSource: "3" opens url through the Kepler web view service, and "2" opens url
     * with a VIEW intent when canHandleUri accepts the checked scheme, otherwise it routes h5Url.
     * Any other source shows PhoneVerifyDialog while isTaobaoAuthPending() is true, and otherwise
     * uses ZoneJumpUtils.openUrl.
     */
    private void openUrl(String url, String goodSource, String h5Url) {
        if (TextUtils.isEmpty(url)) return;
        if ("3".equals(goodSource)) {
            KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
            OpenAppAction openAppAction = new OpenAppAction() {
                public void onStatus(final int status, final String url) {
                    // When the Kepler callback reports status 3, the short URL is routed in-app
                    // instead, provided it is non-empty. Any other status does nothing here.
                    if (status == 3) {
                        if (!TextUtils.isEmpty(h5Url)) {
                            UIHelper.routeAny(activity, h5Url);
                        }
                    }
                }
            };
            KeplerApiManager.getWebViewService().openAppWebViewPage(activity, url, keplerAttachParameter, openAppAction);
        } else if ("2".equals(goodSource)) {
            // A VIEW intent is fired only after canHandleUri confirms the scheme can be handled.
            // Without that, the h5Url fallback is used if there is one, and otherwise nothing
            // opens.
            if (UIHelper.canHandleUri(activity, "pinduoduo://")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } else if (!TextUtils.isEmpty(h5Url)) {
                UIHelper.routeAny(activity, h5Url);
            }
        } else if (XsjApp.getInstance().isTaobaoAuthPending()) {
            PhoneVerifyDialog.create(activity).show();
        } else {
            ZoneJumpUtils.openUrl(activity, url);
        }
    }
}
