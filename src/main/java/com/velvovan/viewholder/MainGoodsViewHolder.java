/*
 * Binds one goods cell: it sizes the cover image from the screen width, loads it through
 * FrescoUtils, shows the price and an optional discount badge, and makes the image clickable. The
 * constructor inflates the layout and lets ButterKnife fill the annotated fields, so bindItem must
 * run after construction. A null ItemBean leaves a recycled cell showing whatever it showed
 * before.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.ItemBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class MainGoodsViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_view)
    SimpleDraweeView sdvView;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    public MainGoodsViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.velvovan_vh_main_item_child);
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(ItemBean itemBean, String link) {
        if (itemBean != null) {
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The height is a third of the screen width after subtracting 45dp, converted to
            // pixels with integer maths. For example, a 1080px screen at 420dpi gives 420 * 45 /
            // 160 = 118, then (1080 - 118) / 3 = 320.
            final int width = (int) ((double) dm.widthPixels - dm.densityDpi * 45 / 160) / 3;

            // 重新设置高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sdvView.getLayoutParams();
            // Only the height is changed, so the image row follows the device width rather than a
            // fixed size from the layout.
            params.height = width;

            sdvView.setLayoutParams(params);

            final Bundle params2 = new Bundle();
            params2.putString("activity_id", itemBean.getActivityId());
            params2.putString("goods_id", itemBean.getGoodsId());
            sdvView.setOnClickListener(view -> {
                if (XsjApp.getInstance().getActiveResp() == null && TextUtils.isEmpty("")) {
                    goToLogin();
                } else if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                    // 条件2:是否微信登录状态
                    UIHelper.openWechatLogin(context);
                } else {
                    // Routes to the link passed into bindItem, not to one read from itemBean, so a
                    // caller passing one link for several items sends all of them to the same
                    // place.
                    UIHelper.routeAny(context, link);
                }
            });

            FrescoUtils.loadImage(sdvView, itemBean.getCoverImage());

            // A null or empty discount hides the badge with GONE, so it leaves no gap. Otherwise
            // the value is shown followed by the 折 suffix.
            if (!TextUtils.isEmpty(itemBean.getDiscount())) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(itemBean.getDiscount() + "折");
            } else {
                tvDiscount.setVisibility(View.GONE);
            }

            tvPrice.setText(itemBean.getPrice());
        }
    }

    /**
     * Called from the click handler to pick between the WeChat login screen and the code-entry
     * screen; WeChat login opens only when the app holds no user info.
     */
    private void goToLogin() {
        if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
            // 微信登录状态
            UIHelper.openWechatLogin(context);
        } else {
            UIHelper.openSqbInputCode(context);
        }
    }
}
