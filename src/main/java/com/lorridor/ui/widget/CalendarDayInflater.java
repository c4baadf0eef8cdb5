package com.lorridor.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tubb.calendarselector.custom.DayViewHolder;
import com.tubb.calendarselector.custom.DayViewInflater;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.d;
import com.lorridor.R;

public class CalendarDayInflater extends DayViewInflater {

    public CalendarDayInflater(Context context) {
        super(context);
    }

    @Override
    public DayViewHolder a(ViewGroup parent) {
        View weekView = b.inflate(R.layout.layout_day_view, parent, false);
        return new CalendarDayHolder(weekView);
    }

    public static class CalendarDayHolder extends DayViewHolder {

        protected TextView dayText;
        private int normalTextColor;
        private int outsideTextColor;

        public CalendarDayHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.tvDay);
            normalTextColor = ContextCompat.getColor(a, R.color.c_999999);
            outsideTextColor = ContextCompat.getColor(a, R.color.c_999999);
        }

        @Override
        public void a(FullDay day, boolean isSelected) {
            if (day.c() == d.a() && day.b() == d.b() && day.a() == d.c()) {
                dayText.setBackground(ContextCompat.getDrawable(a, R.drawable.color_toddayview_text_selector_bg));
            } else {
                dayText.setBackground(ContextCompat.getDrawable(a, R.drawable.color_dayview_text_selector_bg));
            }
            if (day.a() > d.c() || (day.a() == d.c() && day.b() > d.b()) || (day.a() == d.c() && day.b() == d.b() && day.c() > d.a())) {
                dayText.setTextColor(ContextCompat.getColor(a, R.color.text_color_4));
            } else {
                dayText.setTextColor(ContextCompat.getColor(a, R.color.color_dayview_text_selector));
            }
            dayText.setText(String.valueOf(day.c()));
            dayText.setSelected(isSelected);
        }

        @Override
        public void a(FullDay day) {
            dayText.setTextColor(normalTextColor);
            dayText.setText(String.valueOf(day.c()));
        }

        @Override
        public void b(FullDay day) {
            dayText.setTextColor(outsideTextColor);
            dayText.setText(String.valueOf(day.c()));
        }

    }
}
