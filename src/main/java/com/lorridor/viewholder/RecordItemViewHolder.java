/*
 * Shows one lottery record with its cover, title, price, struck-through old price, participation
 * counts and draw status, and makes the row open the lottery page through the in-app web route.
 * The status argument picks between a pending layout that hides the winner block and a drawn
 * layout that shows the winner and code.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.WinReocordItemBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;

public class RecordItemViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_win_info)
    TextView tvWinInfo;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    //已开奖
    @BindView(R.id.rl_open_win)
    RelativeLayout rlOpenWin;
    @BindView(R.id.tv_win_user)
    TextView tvWinUser;
    @BindView(R.id.tv_win_code)
    TextView tvWinCode;

    public RecordItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_wining_detail_item);
        ButterKnife.bind(this, this.itemView);
    }

    public void bindData(final WinReocordItemBean item, int itemLotteryStars) {
        FrescoUtils.loadImageInto(item.getCoverImage(), sdvImage);
        tvTitle.setText(item.getTitle());
        tvPrice.setText(item.getPrice());
        // setPaintFlags replaces every existing flag with strike-through plus anti-aliasing rather
        // than adding to the current flags.
        tvOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginPrice.setText("¥" + item.getOldPrice());
        tvWinInfo.setText("需" + item.getTotal() + "人次/共" + item.getNumber() + "人次参与");
        // Only statuses 3 and 4 are handled. Any other value leaves the winner block and the
        // end-time text as a recycled row last set them.
        if (itemLotteryStars == 3) {//待开奖
            rlOpenWin.setVisibility(View.GONE);
            tvEndTime.setText("预计" + item.getDateLottery() + "开奖");
        } else if (itemLotteryStars == 4) {//已开奖
            rlOpenWin.setVisibility(View.VISIBLE);
            // The win_ready_open string resource serves as a format pattern, with the start day
            // filled in.
            tvEndTime.setText(String.format(context.getString(R.string.win_ready_open), item.getDayStart()));
            tvWinUser.setText(item.getWinUser());
            tvWinCode.setText(item.getCode());
        }

        final Bundle bundle = new Bundle();
        bundle.putString("itemUrl", item.getItemUrl());
        itemView.setOnClickListener(v -> {
            // The lottery URL is URL-encoded so its own query characters stay inside the url
            // parameter of the web route; the bundle passes itemUrl along with it.
            UIHelper.routeWithBundle(context, "xsj://web?url=" + URLEncoder.encode(item.getLotteryUrl()),bundle);
        });


    }


}
