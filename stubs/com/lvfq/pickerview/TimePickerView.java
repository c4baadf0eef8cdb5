// Replacement for the lvfq PickerView library's TimePickerView (com.lvfq.pickerview, not served by any
// registry): a dialog with year, month (and day) wheels that reports the chosen date. Only the calls
// the app makes are here, under the library's names.
package com.lvfq.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lvfq.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        /** The date the user confirmed. */
        void onTimeSelect(Date date);
    }

    private final AlertDialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        year = new NumberPicker(context);
        month = new NumberPicker(context);
        day = new NumberPicker(context);
        Calendar now = Calendar.getInstance();
        year.setMinValue(now.get(Calendar.YEAR) - 10);
        year.setMaxValue(now.get(Calendar.YEAR) + 10);
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> updateDays();
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(year);
        wheels.addView(month);
        if (type == Type.YEAR_MONTH_DAY) {
            wheels.addView(day);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onTimeSelect(selected(type));
                    }
                })
                .create();
        setTime(now.getTime());
    }

    /** Starts the wheels at this date (today when null). */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        int y = c.get(Calendar.YEAR);
        year.setMinValue(Math.min(year.getMinValue(), y));
        year.setMaxValue(Math.max(year.getMaxValue(), y));
        year.setValue(y);
        month.setValue(c.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(Math.min(c.get(Calendar.DAY_OF_MONTH), day.getMaxValue()));
    }

    /** Whether the wheels wrap around from last to first. */
    public void setCyclic(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    /** Whether a tap outside or the back key closes the picker. */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dismissListener == null ? null : d -> dismissListener.onDismiss(this));
    }

    /** The title over the wheels. */
    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    /** The first and last year on the year wheel. */
    public void setRange(int startYear, int endYear) {
        int current = year.getValue();
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        year.setValue(Math.max(startYear, Math.min(endYear, current)));
        updateDays();
    }

    /** Text size of the wheels, in sp. */
    public void setTextSize(float textSize) {
        if (Build.VERSION.SDK_INT >= 29) {
            float px = textSize * year.getResources().getDisplayMetrics().scaledDensity;
            year.setTextSize(px);
            month.setTextSize(px);
            day.setTextSize(px);
        }
    }

    /** Shows the picker. */
    public void show() {
        dialog.show();
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date selected(Type type) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, type == Type.YEAR_MONTH_DAY ? day.getValue() : 1);
        return c.getTime();
    }
}
