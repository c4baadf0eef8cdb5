/*
 * Dialog showing a free-coupon popup described by a FreePopEntity for one NewFreeItemEntity. When
 * the popup is valid (isValid == 1), it shows the valid artwork, and confirming either asks for
 * phone verification or requests the item's activity URL and routes there. Otherwise confirm
 * routes to the popup's own link, and closing with isValid == 0 posts an empty StringValueEvent.
 * The network request needs the BaseActivity for progress and toasts.
 */
package com.belrilin.modules.coupon.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrilin.event.StringValueEvent;
import com.belrilin.modules.coupon.entity.FreePopEntity;
import com.belrilin.modules.coupon.entity.NewFreeItemEntity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CouponDetailInfo;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class FreeCouponDialog extends Dialog {

    Context context;
    BaseActivity activity;
    FreePopEntity popInfo;
    NewFreeItemEntity freeItem;

    private boolean requesting;

    private TextView closeButton;
    private TextView confirmButton;
    private TextView contentView;
    private TextView titleView;
    private ImageView topBgImage;
    private ImageView topLogoImage;

    /**
     * The activity is kept only when it is a BaseActivity; otherwise it stays null and
     * requestCouponDetail silently does nothing.
     */
    public FreeCouponDialog(@NonNull Context context, Activity activity, FreePopEntity popInfo, NewFreeItemEntity freeItem) {
        super(context, R.style.GroupSelectDialog);
        this.context = context;
        if (activity instanceof BaseActivity) this.activity = (BaseActivity) activity;
        this.popInfo = popInfo;
        this.freeItem = freeItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_dialog_new_free);
        closeButton = findViewById(R.id.tv_close);
        confirmButton = findViewById(R.id.tv_confirm);
        contentView = findViewById(R.id.copy_content);
        topLogoImage = findViewById(R.id.iv_top_logo);
        titleView = findViewById(R.id.tv_title);
        topBgImage = findViewById(R.id.iv_top_bg);
        // Must run after the findViewById calls, since bindContent writes to every view.
        bindContent();
    }

    private void bindContent() {
        // With either entity missing, the dialog closes right away and no click listeners are
        // attached.
        if (popInfo == null || freeItem == null) {
            dismiss();
            return;
        }
        //设置顶部背景
        topBgImage.setImageResource(popInfo.getIsValid() == 1 ? R.drawable.ic_dialog_top_with_logo : R.drawable.ic_copy_dialog_top);
        //设置顶部Logo
        topLogoImage.setImageResource(popInfo.getIsValid() == 1 ? R.drawable.ic_new_free_valid : R.drawable.ic_new_free_invalid);
        //失效时文案水平居中
        if (popInfo.getIsValid() != 1) {
            // Gravity is changed only in the invalid case and never reset, which relies on a fresh
            // dialog per popup.
            contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        //设置标题
        titleView.setText(popInfo.getTitle());
        //设置文案
        contentView.setText(popInfo.getText());
        //设置按钮文案
        closeButton.setText(popInfo.getLeftButton());
        confirmButton.setText(popInfo.getRightButton());
        //设置领券按钮直达
        confirmButton.setOnClickListener(v -> {
            if (popInfo.getIsValid() == 1) {
                // While Taobao authorisation is pending, the coupon request is skipped and the
                // phone verification dialog is shown instead.
                if (XsjApp.getInstance().isTaobaoAuthPending()) {
                    dismiss();
                    PhoneVerifyDialog.create(context).show();
                } else requestCouponDetail();
            } else {
                UIHelper.routeAny(context, popInfo.getLink());
                dismiss();
            }
        });
        //设置关闭逻辑
        closeButton.setOnClickListener(v -> {
            // Checks == 0 rather than != 1, so a value such as 2 routes on confirm but posts no
            // event on close.
            if (popInfo.getIsValid() == 0) {
                EventBus.getDefault().post(new StringValueEvent(""));
            }
            dismiss();
        });
    }


    private void requestCouponDetail() {
        // The requesting flag blocks repeat taps until the callback clears it, on success and on
        // failure alike.
        if (requesting) return;
        if (activity == null) return;
        requesting = true;
        activity.showProgress();
        // The item's original price is sent under the name couponPrice.
        ParamPair[] paramPairs = {new ParamPair("itemId", freeItem.getItemId()), new ParamPair("activityId", freeItem.getActivityId()), new ParamPair("couponPrice", freeItem.getOriginPrice())};
        NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETACTIVITYURL, CouponDetailInfo.class, (success, info) -> {
            if (success) {
                CouponDetailInfo detailInfo = (CouponDetailInfo) info;
                // A successful call with a null body leaves the dialog open and only hides the
                // progress.
                if (detailInfo != null) {
                    UIHelper.routeAny(context, detailInfo.getActivityUrl());
                    dismiss();
                }
            } else activity.showToast(info.toString());
            requesting = false;
            activity.hideLoading();
        }, paramPairs);
    }

}
