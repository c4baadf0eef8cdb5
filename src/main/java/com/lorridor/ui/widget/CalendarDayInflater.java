/*
 * Supplies the calendar library with custom day cells, where CalendarDayInflater inflates each
 * cell and its CalendarDayHolder fills it for the kind of day shown. Days in the shown month get a
 * background and text colour chosen by comparing the day with the current date, while days from
 * the neighbouring months get a fixed muted colour. The holder reads the inherited mContext, and
 * the inflater uses the inherited mLayoutInflater.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tubb.calendarselector.custom.DayViewHolder;
import com.tubb.calendarselector.custom.DayViewInflater;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.SCDateUtils;
import com.lorridor.R;

public class CalendarDayInflater extends DayViewInflater {

    public CalendarDayInflater(Context context) {
        super(context);
    }

    @Override
    public DayViewHolder inflateDayView(ViewGroup parent) {
        // Passing false keeps the inflated view from being attached here, so the parent only
        // supplies the layout parameters for the root.
        View weekView = mLayoutInflater.inflate(R.layout.layout_day_view, parent, false);
        return new CalendarDayHolder(weekView);
    }

    public static class CalendarDayHolder extends DayViewHolder {

        protected TextView dayText;
        private int normalTextColor;
        private int outsideTextColor;

        public CalendarDayHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.tvDay);
            // Both colours are resolved once per holder and then reused each time a previous-month
            // or next-month cell is filled.
            normalTextColor = ContextCompat.getColor(mContext, R.color.c_999999);
            outsideTextColor = ContextCompat.getColor(mContext, R.color.c_999999);
        }

        @Override
        public void setCurrentMonthDayText(FullDay day, boolean isSelected) {
            // Matching day, month and year against SCDateUtils picks the today background; every
            // other day in the month gets the ordinary selector background.
            if (day.getDay() == SCDateUtils.getCurrentDay() && day.getMonth() == SCDateUtils.getCurrentMonth() && day.getYear() == SCDateUtils.getCurrentYear()) {
                dayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.color_toddayview_text_selector_bg));
            } else {
                dayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.color_dayview_text_selector_bg));
            }
            // Compares year first, then month, then day, so any later date counts as future. For
            // example, if today is day 10 of the current month, day 11 gets text_color_4, while
            // days 10 and earlier keep the selector colour.
            if (day.getYear() > SCDateUtils.getCurrentYear() || (day.getYear() == SCDateUtils.getCurrentYear() && day.getMonth() > SCDateUtils.getCurrentMonth()) || (day.getYear() == SCDateUtils.getCurrentYear() && day.getMonth() == SCDateUtils.getCurrentMonth() && day.getDay() > SCDateUtils.getCurrentDay())) {
                dayText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_4));
            } else {
                dayText.setTextColor(ContextCompat.getColor(mContext, R.color.color_dayview_text_selector));
            }
            dayText.setText(String.valueOf(day.getDay()));
            // Setting the selected state lets the selector background and text colour switch to
            // their selected look.
            dayText.setSelected(isSelected);
        }

        @Override
        public void setPrevMonthDayText(FullDay day) {
            dayText.setTextColor(normalTextColor);
            dayText.setText(String.valueOf(day.getDay()));
        }

        @Override
        public void setNextMonthDayText(FullDay day) {
            dayText.setTextColor(outsideTextColor);
            dayText.setText(String.valueOf(day.getDay()));
        }

    }
}
