/*
 * Shows a list of life-service coupons and decides what each row's action button does from the
 * coupon's url type. Type 1 routes to the coupon url. Type 2 opens a dialog that shows the coupon
 * image and details. Type 3 opens the url through the hosting activity. Types 4 and 5 copy the
 * title and open a code dialog. The row count is simply the size of the entity list, and rows map
 * one to one to list indexes.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.coupon.entity.CouponItemEntity;
import com.belrilin.modules.coupon.view.viewhoder.LifeCouponItemViewHolder;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.List;

public class LifeCouponItemAdapter extends BaseRecyclerViewAdapter {

    private List<CouponItemEntity> entities;

    public LifeCouponItemAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the caller's list as is; appendEntities later adds to this same list, so it must be
     * non-null and mutable before anything is appended.
     */
    public void setEntities(List<CouponItemEntity> entities) {
        this.entities = entities;
    }

    public void appendEntities(List<CouponItemEntity> entities) {
        if (entities != null && entities.size() > 0) {
            this.entities.addAll(entities);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Clears the shared type map on every count request, because this adapter uses a single
        // holder type and keeps no position layout.
        viewTypeCache.clear();
        return entities != null ? entities.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        LifeCouponItemViewHolder vh = (LifeCouponItemViewHolder) holder;
        CouponItemEntity entity = entities.get(position);
        FrescoUtils.loadImage(vh.sdvLogo, entity.getCategoryLogo());
        vh.tvTitle.setText(entity.getCategoryName());
        vh.tvDiscount.setText(entity.getCouponTitle());
        vh.tvDesc.setText(entity.getCouponDesc());
        // The url type string picks the button behaviour; every matched branch sets both the click
        // listener and the label, because holders are reused across rows.
        if (entity.getCouponUrlType().equals("1")) {
            vh.tvGet.setOnClickListener(v -> {
                UIHelper.routeAny(context, entity.getCouponUrl());
            });
            vh.tvGet.setText("领取");
        } else if (entity.getCouponUrlType().equals("2")) {
            vh.tvGet.setOnClickListener(v -> {
                showCouponDialog(entity);
            });
            vh.tvGet.setText("领取");
        } else if (entity.getCouponUrlType().equals("3")) {
            vh.tvGet.setOnClickListener(v -> {
                openCouponUrl(entity.getCouponUrl());
            });
            vh.tvGet.setText("领取");
        } else if (entity.getCouponUrlType().equals("4") || entity.getCouponUrlType().equals("5")) {
            // For types "4" and "5", the tap copies this row's coupon title to the clipboard and
            // opens the code dialog.
            vh.tvGet.setOnClickListener(v -> {
                TradeUtils.copyToClipboard(context, entity.getCouponTitle());
                showCopyCodeDialog(entity);
            });
            vh.tvGet.setText("复制");
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new LifeCouponItemViewHolder(context, parent);
    }


    /**
     * Builds a fresh dialog on every tap. The coupon url is loaded as an image into the page view,
     * the coupon detail is rendered as HTML markup, and the coupon description fills the end-time
     * label. The close icon is the only dismiss control wired here.
     */
    private void showCouponDialog(CouponItemEntity entity) {
        Dialog dialog = new Dialog(context, R.style.pop_style_01);
        View view = LayoutInflater.from(context).inflate(R.layout.hs_dialog_other_coupon, null);
        dialog.setContentView(view);
        TextView tvEndTime = view.findViewById(R.id.tv_end_time);
        SimpleDraweeView sdvPage = view.findViewById(R.id.sdv_page);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView textViewDesc = view.findViewById(R.id.tv_desc);
        textViewDesc.setText(Html.fromHtml(entity.getCouponDetail()));
        tvEndTime.setText(entity.getCouponDesc());
        FrescoUtils.loadImageInto(entity.getCouponUrl(), sdvPage);
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Fills the code dialog from the entity: the title is shown as the code, the description as
     * the tip and the detail as the body. Type 4 shows only the continue button. Every other type
     * that reaches here (5 from the adapter) shows the use row, whose button routes to the coupon
     * url and then dismisses.
     */
    private void showCopyCodeDialog(CouponItemEntity entity) {
        Dialog dialog = new Dialog(context, R.style.pop_style_01);
        View view = LayoutInflater.from(context).inflate(R.layout.hs_dialog_coupon_copy_code, null);
        dialog.setContentView(view);
        TextView tvCode = view.findViewById(R.id.tv_code);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvContinue = view.findViewById(R.id.tv_continue);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvUse = view.findViewById(R.id.tv_use);
        LinearLayout llUse = view.findViewById(R.id.ll_use);
        tvCode.setText(entity.getCouponTitle());
        tvTip.setText(entity.getCouponDesc());
        tvDesc.setText(entity.getCouponDetail());
        tvUse.setOnClickListener(v -> {
            UIHelper.routeAny(context, entity.getCouponUrl());
            dialog.dismiss();
        });
        if (entity.getCouponUrlType().equals("4")) {
            llUse.setVisibility(View.GONE);
            tvContinue.setVisibility(View.VISIBLE);
        } else {
            llUse.setVisibility(View.VISIBLE);
            tvContinue.setVisibility(View.GONE);
        }
        tvContinue.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Casts context to BaseActivity, so this adapter must be constructed with a BaseActivity for
     * type 3 rows to work.
     */
    private void openCouponUrl(String url) {
        ZoneJumpUtils.openUrl((BaseActivity) context, url);
    }
}
