/*
 * Fills an overview card from two OverviewItemBean values. The first bean drives the card title,
 * the captions and the first count and income; the second drives the paired count and income.
 * tabType 4 selects one set of fixed captions, and any other value selects another. The first
 * bean's type decides whether both income captions share one label. A negative order sum hides its
 * row.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.OverviewItemBean;

/**
 * vh_layout_overview
 *
 */

public class OverviewViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_overview_name)
    TextView tvOverViewName;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_income_tip)
    TextView tvIncomeTip;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_order_sum_pre)
    TextView tvOrderSumPre;
    @BindView(R.id.tv_income_tip_pre)
    TextView tvIncomeTipPre;
    @BindView(R.id.tv_income_pre)
    TextView tvIncomePre;
    @BindView(R.id.ll_pre_month)
    LinearLayout llPreMonth;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_order_text)
    TextView tvOrderText;
    @BindView(R.id.tv_miao_order_count)
    TextView tvMiaoOrderCount;
    @BindView(R.id.ll_taobao_order_number)
    LinearLayout mLlTaoBaoOrderNumber;
    @BindView(R.id.ll_seckill_order_number)
    LinearLayout mLlSeckillOrderNumber;

    public OverviewViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_layout_overview);
        ButterKnife.bind(this, itemView);
    }

    /**
     * monthBean must not be null, since its type and sums are read without a check.
     * predictMonthBean may be null, and then the second count and income keep whatever text they
     * had.
     */
    public void setData(OverviewItemBean monthBean, OverviewItemBean predictMonthBean, int tabType) {
        // Both blocks are made visible on every call, so any earlier hiding of them is undone
        // here.
        llPreMonth.setVisibility(View.VISIBLE);
        llNormal.setVisibility(View.VISIBLE);

        if (tabType == 4) {
            tvOverViewName.setText(getTypeTitle(monthBean.getType()));
            tvOrderText.setText("淘宝确认收货订单");
            tvMiaoOrderCount.setText("秒杀确认收货订单");
            // Type 1 gives both income captions the same label; any other type gives them
            // different labels.
            if (monthBean.getType() == 1) {
                tvIncomeTip.setText("佣金");
                tvIncomeTipPre.setText("佣金");
            } else {
                tvIncomeTip.setText("淘宝确认收货佣金");
                tvIncomeTipPre.setText("秒杀确认收货佣金");
            }
        } else {
            tvOverViewName.setText(getTypeTitle(monthBean.getType()));
            tvOrderText.setText("淘宝订单");
            tvMiaoOrderCount.setText("秒杀订单");
            if (monthBean.getType() == 1) {
                tvIncomeTip.setText("效果预估");
                tvIncomeTipPre.setText("效果预估");
            } else {
                tvIncomeTip.setText("淘宝效果预估");
                tvIncomeTipPre.setText("秒杀效果预估");
            }
        }

        // Only a negative sum hides the row, and zero is still shown. Example: an orderSum of -1
        // sets the row GONE, though tvOrderSum still receives "-1".
        if (monthBean.getOrderSum() < 0) {
            mLlTaoBaoOrderNumber.setVisibility(View.GONE);
        } else {
            mLlTaoBaoOrderNumber.setVisibility(View.VISIBLE);
        }
        tvOrderSum.setText(monthBean.getOrderSum() + "");
        tvIncome.setText(String.format(context.getString(R.string.rmb_num), monthBean.getIncome()));

        // The second bean's negative sum hides mLlSeckillOrderNumber, matching the check on
        // monthBean above.
        if (predictMonthBean != null) {
            if (predictMonthBean.getOrderSum() < 0) {
                mLlSeckillOrderNumber.setVisibility(View.GONE);
            } else {
                mLlSeckillOrderNumber.setVisibility(View.VISIBLE);
            }
            tvOrderSumPre.setText(predictMonthBean.getOrderSum() + "");
            tvIncomePre.setText(String.format(context.getString(R.string.rmb_num), predictMonthBean.getIncome()));
        }
    }

    /**
     * Returns one of two fixed titles for types 1 and 2 and an empty string for any other type;
     * for example, getTypeTitle(3) clears the card title.
     */
    public String getTypeTitle(int type) {
        String title = "";
        switch (type) {
            case 1:
                title = "我的概况";
                break;
            case 2:
                title = "其他概况";
                break;
            default:
                title = "";
        }
        return title;
    }
}
