/*
 * Fills a shop header from an IndexItemBean, showing a logo, a title, a discount, a live countdown
 * to a start time, a row of tag chips with a "more" link, and an announcement. The constructor
 * inflates the layout into this view and binds the annotated fields, so every field is set before
 * setDataView runs. One CountDownTimer is kept in a field. Each setDataView call with a positive
 * start time cancels the previous timer before starting a new one, and the owner calls destoryView
 * to stop the timer when the view is no longer shown.
 */
package com.belrilin.modules.zy.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.IndexItemBean;
import com.lorridor.R;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class ZyShopOverviewView extends LinearLayout {
    @BindView(R.id.sdv_logo)SimpleDraweeView sdvLogo;
    @BindView(R.id.tv_title)TextView tvTitle;

    @BindView(R.id.tv_discount)TextView tvDiscount;
    @BindView(R.id.ll_discount)LinearLayout llDiscount;

    @BindView(R.id.tv_time_desc)TextView tvTimeDesc;
    @BindView(R.id.tv_day)TextView tvDay;
    @BindView(R.id.tv_hour)TextView tvHour;
    @BindView(R.id.tv_min)TextView tvMin;
    @BindView(R.id.ll_time_view)LinearLayout llTimeView;
    @BindView(R.id.ll_discount_view)LinearLayout llDiscountView;

    @BindView(R.id.tv_red_desc)TextView tvRedDesc;
    @BindView(R.id.tv_more_red)TextView tvMoreRed;
    @BindView(R.id.flow_view)FlowLayout flowView;
    @BindView(R.id.rl_red_view)RelativeLayout rlRedView;

    @BindView(R.id.tv_recommend)TextView tvRecommend;
    @BindView(R.id.ll_recommend)LinearLayout llRecommend;

    private Context context;
    /**
     * Null until the first setDataView call with a positive start time. After that it holds the
     * most recently started timer.
     */
    private CountDownTimer countDownTimer;

    public ZyShopOverviewView(Context context) {
        this(context, null);
    }

    public ZyShopOverviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZyShopOverviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as the root attaches the layout's children to this LinearLayout. This must
        // happen before bind, because binding looks up the ids among those children.
        inflate(context, R.layout.zy_vh_shop_top_overview,this);
        ButterKnife.bind(this);
    }

    public void setDataView(IndexItemBean bean) {
        // A null bean changes nothing: the views keep their previous content and any running timer
        // keeps ticking.
        if (bean != null) {
            FrescoUtils.loadImage(sdvLogo,bean.getLogo());
            tvTitle.setText(bean.getShopName());
            if (TextUtils.isEmpty(bean.getDiscount())) {
                // INVISIBLE rather than GONE, so the discount row keeps its space in the layout.
                llDiscount.setVisibility(INVISIBLE);
            } else {
                llDiscount.setVisibility(VISIBLE);
                tvDiscount.setText(bean.getDiscount());
            }

            // start time is given in seconds
            long time = bean.getStanStartTime();
            // The whole discount and time block is removed only when both parts are absent. For
            // example, time 0 with an empty discount gives GONE, while time 3600 with an empty
            // discount stays visible and shows only the countdown.
            if (time <= 0 && TextUtils.isEmpty(bean.getDiscount())) {
                llDiscountView.setVisibility(GONE);
            } else {
                llDiscountView.setVisibility(VISIBLE);
            }
            if (time>0) {
                // Cancelling first stops two timers from writing into the same day, hour and
                // minute views when the view is rebound.
                if (countDownTimer!=null) {
                    countDownTimer.cancel();
                }
                // Converts seconds to milliseconds and ticks once a second. For example, time 120
                // runs for 120000 ms, and the first tick passes about 120 whole seconds to
                // TimeUtils.
                countDownTimer = new CountDownTimer(time * 1000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Once the bindings have been cleared, these fields are null, so this
                        // check skips updates from a timer that is still running.
                        if (llTimeView!=null) {
                            TimeBean tb = TimeUtils.createTimeBean(millisUntilFinished/1000);
                            tvDay.setText(tb.getDay());
                            tvMin.setText(tb.getMin());
                            tvHour.setText(tb.getHour());
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (llTimeView!=null) {
                            llTimeView.setVisibility(GONE);
                        }
                    }
                };
                // Shown before start() so the first tick lands in a visible row.
                llTimeView.setVisibility(VISIBLE);
                countDownTimer.start();
            } else {
                llTimeView.setVisibility(GONE);
            }

            List<String> redTags = bean.getRedTags();
            if (redTags!=null && redTags.size()>0) {
                rlRedView.setVisibility(VISIBLE);
                // Clears the chips from any earlier bind so that rebinding does not stack a second
                // set of tags.
                flowView.removeAllViews();
                flowView.setMaxLine(1);
                try {
                    flowView.setVisibility(VISIBLE);
                    for(String s : redTags) {
                        // The parent is passed only for layout params and is not attached here, so
                        // each chip is added once by addView. The cast requires the root of
                        // view_shape_text to be a TextView.
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_shape_text, flowView, false);
                        textView.setBackground(ContextCompat.getDrawable(context,R.drawable.r2_ffeeee));
                        textView.setText(s);
                        flowView.addView(textView);
                    }
                    flowView.invalidate();
                } catch (Exception e) {
                    // Any failure hides only the chip row. rlRedView stays visible, and chips
                    // added before the failure remain in flowView.
                    flowView.setVisibility(INVISIBLE);
                }
            } else {
                rlRedView.setVisibility(GONE);
            }

            // The listener is set even when the red-tag area is GONE. It captures this bean, so a
            // click uses the most recently bound activity id.
            tvMoreRed.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a String, and a null reference would become the
                // text "null".
                bundle.putString("bundle_activity_id",bean.getActivityId() + "");
                bundle.putString("fromType","activity");
                UIHelper.openBlankPage4(context,bundle);
            });

            if (TextUtils.isEmpty(bean.getAnn())) {
                llRecommend.setVisibility(GONE);
            } else {
                llRecommend.setVisibility(VISIBLE);
                tvRecommend.setText(bean.getAnn());
            }

        }
    }

    /**
     * Only cancels the timer and keeps the field. A later setDataView call with a positive time
     * starts a fresh timer.
     */
    public void destoryView() {
        if (countDownTimer!=null) {
            countDownTimer.cancel();
        }
    }
}
