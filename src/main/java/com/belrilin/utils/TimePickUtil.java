/*
 * Opens a wheel-style date picker and returns the chosen date as a string in the caller's pattern.
 * The picker starts at the given time, or at the current time when none is given. It limits years
 * to 2020 through the current year and calls back when a date is confirmed.
 */
package com.belrilin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lvfq.pickerview.TimePickerView;
import com.lvfq.pickerview.listener.OnDismissListener;
import com.lorridor.common.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickUtil {

    public static void showTimePicker(Context context, TimePickerView.Type type, String pattern, String time, final TimerPickerCallBack callBack) {
        // Same as the dismiss variant, with a null dismiss listener.
        showTimePickerWithDismiss(context, type, pattern, time, callBack, null);
    }

    public static void showTimePickerWithDismiss(Context context, TimePickerView.Type type, final String pattern, String time, final TimerPickerCallBack callBack, OnDismissListener dismissListener) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView(context, type);
        if (TextUtils.isEmpty(time)) {
            pvTime.setTime(new Date());
        } else {
            // The flag passed to parseDate is true only for the year-month-day type, so parsing
            // depends on which picker is being opened.
            pvTime.setTime(TimeUtils.parseDate(time, type == TimePickerView.Type.YEAR_MONTH_DAY));
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Formats with the caller's pattern in the default locale; the callback receives
                // only this formatted string, never the Date itself.
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                String time1 = format.format(date);
                callBack.onTimeSelected(time1);
            }
        });
        pvTime.setOnDismissListener(dismissListener);
        // Types other than these two get no title set here.
        if (type == TimePickerView.Type.YEAR_MONTH_DAY) {
            pvTime.setTitle("选择日期");
        } else if (type == TimePickerView.Type.YEAR_MONTH) {
            pvTime.setTitle("选择月份");
        }
        // The upper bound comes from the device clock at the moment the picker opens, so the range
        // grows by a year each new year.
        pvTime.setRange(2020, Calendar.getInstance().get(Calendar.YEAR));
        pvTime.setTextSize(18.0F);
        pvTime.show();
    }

    public interface OnWheelViewClick {
        void onWheelClick(View view, int postion);
    }

    /**
     * 开启时间弹选框回调
     */
    public interface TimerPickerCallBack {
        void onTimeSelected(String time);
    }
}
