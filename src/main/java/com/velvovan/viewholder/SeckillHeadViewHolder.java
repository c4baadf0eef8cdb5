/*
 * Shows a countdown as separate hour, minute and second texts. startCountDown replaces any running
 * timer with a new one that ticks once a second. Each tick splits the remaining whole seconds
 * through TimeUtils.createTimeBean. cancelCountDown stops the timer and drops it. A timer keeps
 * ticking until it finishes or cancelCountDown runs.
 */
package com.velvovan.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;

public class SeckillHeadViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_minue)
    TextView mTvMinue;
    @BindView(R.id.tv_second)
    TextView mTvSecond;

    /**
     * The one timer this holder drives. It is null when none has been started or after a cancel.
     */
    CountDownTimer countDownTimer;

    public SeckillHeadViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_zy_seckill_head_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * countDown is in seconds. A value of zero returns at once and, unlike other values, does not
     * cancel a timer that is already running.
     */
    public void startCountDown(long countDown) {
        if (0 != countDown) {
            //先取消原有的倒计时并且和原有countDownTimer解绑
            cancelCountDown();
            // Total and interval are in milliseconds, so 90 seconds gives a 90,000 ms timer that
            // ticks every 1,000 ms.
            countDownTimer = new CountDownTimer(countDown * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips the update once the hosting Activity is finishing, and always skips it
                    // when the context is not an Activity.
                    if (context instanceof Activity && !((Activity) context).isFinishing()) {
                        // Integer division drops the partial second, so 59,400 ms gives 59.
                        long countDown = millisUntilFinished / 1000;
                        TimeBean timeBean = TimeUtils.createTimeBean(countDown);
                        mTvHour.setText(timeBean.getHour());
                        mTvMinue.setText(timeBean.getMin());
                        mTvSecond.setText(timeBean.getSec());
                    }
                }

                // At the end, the digits are set to zero.
                @Override
                public void onFinish() {
                    if (context instanceof Activity && !((Activity) context).isFinishing()) {
                        TimeBean timeBean = TimeUtils.createTimeBean(0);
                        mTvHour.setText(timeBean.getHour());
                        mTvMinue.setText(timeBean.getMin());
                        mTvSecond.setText(timeBean.getSec());
                    }
                }

            };
            countDownTimer.start();
        }
    }

    public void cancelCountDown() {
        // Does nothing when no timer exists, so it can be called more than once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
