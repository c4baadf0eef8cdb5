/*
 * Fills the summary header of the win screen from a WinIndexResp with three figures: remaining
 * coupons, total participants and pending draws. It also wires three tap targets. bindData sets
 * the text and the listeners together, and it does nothing when the response is null.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.network.bean.WinIndexResp;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;

public class WinOverviewViewHolder extends BaseViewHolder {

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_income_num)
    TextView tvIncomeNum;
    @BindView(R.id.ll_my_win)
    LinearLayout llMyWin;
    @BindView(R.id.tv_ready_win)
    TextView tvReadyToWin;

    public WinOverviewViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_win_overview);
        ButterKnife.bind(this, this.itemView);
    }

    public void bindData(WinIndexResp winIndexResp) {
        if (winIndexResp != null) {
            // The counts are embedded in HTML so that only the number is drawn in red. The %s
            // placeholder accepts whatever getRemainCoupons and getLotteryCount return.
            tvCouponNum.setText(Html.fromHtml(String.format("抽奖券 <font color=\"#FF0000\">%s</font> 张",winIndexResp.getRemainCoupons())));
            tvIncomeNum.setText(String.format("累计参与 %s 人", winIndexResp.getTotalCount()));
            tvReadyToWin.setText(Html.fromHtml(String.format("<font color=\"#FF0000\">%s</font> 个待开奖", winIndexResp.getLotteryCount())));


            llCoupon.setOnClickListener(v -> {
                // A tap does nothing when the response has no rules URL. The URL is
                // percent-encoded so that its own ? and & characters stay inside the url parameter
                // of the route.
                if (!TextUtils.isEmpty(winIndexResp.getRulesUrl())) {
                    UIHelper.routeAny(context, "xsj://win_rule?url=" + URLEncoder.encode(winIndexResp.getRulesUrl()));
                }
            });


            llRecord.setOnClickListener(v->{
                UIHelper.routeAny(context, "xsj://win_record");
            });

            llMyWin.setOnClickListener(v->{
                UIHelper.openBlankHome(context);
            });

        }
    }
}
