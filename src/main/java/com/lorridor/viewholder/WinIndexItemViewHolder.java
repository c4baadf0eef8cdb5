/*
 * Binds one win-index list entry to its card: cover, up to five small images, title,
 * struck-through old price, price, needed and joined counts, and a progress bar sized from the
 * joined share. bindItem draws all of these and installs a click handler that opens the detail
 * screen. setCloseOnClick decides, at click time, whether a close broadcast follows. Fields are
 * bound in the constructor, so bindItem can be called any time after construction and again when
 * the holder is reused.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.WinIndexItem;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

public class WinIndexItemViewHolder extends BaseViewHolder {

    /**
     * Read inside the click handler rather than at bind time, so a change made after bindItem
     * still applies to the next click.
     */
    private boolean closeOnClick;

    public void setCloseOnClick(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
    }

    public CountDownTimer countDownTimer;

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bom)
    View progressBom;
    @BindView(R.id.progress_top)
    View progressTop;
    @BindView(R.id.tv_percentage)
    TextView tvPrecentage;
    @BindView(R.id.tv_need_num)
    TextView tvNeedNum;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_in_num)
    TextView tvInNum;
    @BindView(R.id.sdv1)
    SimpleDraweeView sdv1;
    @BindView(R.id.sdv2)
    SimpleDraweeView sdv2;
    @BindView(R.id.sdv3)
    SimpleDraweeView sdv3;
    @BindView(R.id.sdv4)
    SimpleDraweeView sdv4;
    @BindView(R.id.sdv5)
    SimpleDraweeView sdv5;


    public WinIndexItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_wining_item);
        ButterKnife.bind(this, this.itemView);
    }


    public void bindItem(WinIndexItem item) {
        // A null item leaves every view as it was, including any click listener set by an earlier
        // bind.
        if (item != null) {
            FrescoUtils.loadImage(sdvImage, item.getCoverImage());
            // All five small slots get a null source first, and then list entries 0 to 4 fill sdv1
            // to sdv5 in order. With three images, sdv1 to sdv3 show them and sdv4 and sdv5 keep
            // the null source. Entries past the fifth are ignored.
            FrescoUtils.loadImage(sdv1, (String) null);
            FrescoUtils.loadImage(sdv2, (String) null);
            FrescoUtils.loadImage(sdv3, (String) null);
            FrescoUtils.loadImage(sdv4, (String) null);
            FrescoUtils.loadImage(sdv5, (String) null);
            if (item.getImgs() != null) {
                if (item.getImgs().size() > 0) {
                    FrescoUtils.loadImage(sdv1, item.getImgs().get(0));
                    if (item.getImgs().size() > 1) {
                        FrescoUtils.loadImage(sdv2, item.getImgs().get(1));
                    }
                    if (item.getImgs().size() > 2) {
                        FrescoUtils.loadImage(sdv3, item.getImgs().get(2));
                    }
                    if (item.getImgs().size() > 3) {
                        FrescoUtils.loadImage(sdv4, item.getImgs().get(3));
                    }
                    if (item.getImgs().size() > 4) {
                        FrescoUtils.loadImage(sdv5, item.getImgs().get(4));
                    }
                }
            }
            tvTitle.setText(item.getTitle());
            // Replaces every paint flag of the old-price view with strike-through plus
            // anti-aliasing.
            tvOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOriginPrice.setText("¥" + item.getOldPrice());
            tvPrice.setText(item.getPrice());
            tvNeedNum.setText(String.format(context.getString(R.string.need_people_join_num), item.getTotal()));
            tvInNum.setText(String.format(context.getString(R.string.join_win_num), item.getNumber()));

            // Integer percent of joined over needed, rounded down: 30 joined of 120 gives 3000 /
            // 120 = 25. A total of zero throws ArithmeticException here.
            int precentage = item.getNumber() * 100 / item.getTotal();
            tvPrecentage.setText(precentage + "%");

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.progressTop.getLayoutParams();
            // The top bar width is that share of 144 dp. If dpToPx(144) returns 432, then 25%
            // gives 25 * 432 / 100 = 108 px. The cast requires progressTop to sit in a
            // FrameLayout.
            params.width = precentage * ScreenUtils.getInstance(context).dpToPx(144) / 100;
            progressTop.setLayoutParams(params);

            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getUrl());
                bundle.putString("itemUrl", item.getItemUrl());
                bundle.putInt("activityId", item.getActivityId());
                UIHelper.openWinDetail(context, bundle);
                // The close broadcast is sent after the detail screen is requested, and a receiver
                // must register for this exact action string.
                if (closeOnClick) {
                    Intent intent = new Intent("win_result_close_action");
                    context.sendBroadcast(intent);
                }
            });
        }
    }
}
