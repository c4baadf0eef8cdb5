/*
 * Fills one team member row from a TeamListItemBean. The row shows the avatar, an icon, a line of
 * tag images, the name, the phone text, the registration time and an underlined copy link. The
 * constructor only binds views, and bindData does all the work on each call; a null bean leaves
 * the row unchanged. Tapping the copy link copies the phone, and tapping the row routes to the
 * bean's link.
 */
package com.belrilin.modules.fx.v2.view.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.fx.v2.bean.RateImageBean;
import com.belrilin.modules.fx.v2.bean.TeamListItemBean;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

public class TeamItemViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.sdv_icon)
    SimpleDraweeView sdvIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_reg_time)
    TextView tvRegTime;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;
    @BindView(R.id.tv_name)
    TextView tvName;

    public TeamItemViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.fx_vh_team_list_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each image view is hidden when its URL is empty and loaded with Fresco otherwise.
     */
    public void bindData(TeamListItemBean itemBean) {
        if (itemBean != null) {
            if (TextUtils.isEmpty(itemBean.getHeadImage())) {
                sdvAvatar.setVisibility(View.GONE);
            } else {
                sdvAvatar.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvAvatar, itemBean.getHeadImage());
            }
            if (TextUtils.isEmpty(itemBean.getIcon())) {
                sdvIcon.setVisibility(View.GONE);
            } else {
                FrescoUtils.loadImage(sdvIcon, itemBean.getIcon());
                sdvIcon.setVisibility(View.VISIBLE);
            }
            // Old tag views are removed before new ones are added, so a recycled row does not pile
            // up tags. Each tag gets a new image view 16dp high, with wrap width and a start
            // margin from space_04px. For example, a bean with three tags leaves exactly three
            // children.
            if (itemBean.getTags() != null && itemBean.getTags().size() > 0) {
                llTags.setVisibility(View.VISIBLE);
                llTags.removeAllViews();
                for (RateImageBean tag : itemBean.getTags()) {
                    SimpleDraweeView sdvTag = new SimpleDraweeView(context);
                    FrescoUtils.loadImage(sdvTag, tag.getUrl());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                            , ScreenUtils.getInstance(context).dpToPx(16));
                    layoutParams.setMarginStart(context.getResources().getDimensionPixelOffset(R.dimen.space_04px));
                    sdvTag.setLayoutParams(layoutParams);
                    llTags.addView(sdvTag);
                }
            } else {
                llTags.setVisibility(View.GONE);
            }
            tvName.setText(itemBean.getName());
            // The shown text comes from getPhoneText, while the copy link's visibility and the
            // copied value both come from getPhone.
            tvPhone.setText(itemBean.getPhoneText());
            tvRegTime.setText(itemBean.getRegTime());
            if (TextUtils.isEmpty(itemBean.getPhone())) {
                tvCopy.setVisibility(View.GONE);
            } else {
                tvCopy.setVisibility(View.VISIBLE);
                // Underlines the copy link's text through its paint flags.
                tvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvCopy.setOnClickListener(v -> TradeUtils.copyToClipboard(context, itemBean.getPhone()));
            }
            // The row click is reset on every bind, so it always routes to the current bean's
            // link.
            itemView.setOnClickListener(v -> UIHelper.routeAny(context, itemBean.getLink()));
        }
    }
}
