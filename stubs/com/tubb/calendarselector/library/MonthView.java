// Replacement for CalendarSelector's MonthView (com.tubb.calendarselector, not served by any registry):
// a month as a 7-column grid of day cells made by a DayViewInflater; a tap on a day of the month is
// reported to the CalendarSelector bound to it.
package com.tubb.calendarselector.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tubb.calendarselector.custom.DayViewHolder;
import com.tubb.calendarselector.custom.DayViewInflater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthView extends ViewGroup {
    interface OnDayClick {
        void onDayClick(FullDay day);
    }

    private final List<DayViewHolder> monthHolders = new ArrayList<>();
    private final List<FullDay> monthDays = new ArrayList<>();
    private OnDayClick onDayClick;

    public MonthView(Context context) {
        super(context);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSCMonth(SCMonth month, DayViewInflater inflater) {
        removeAllViews();
        monthHolders.clear();
        monthDays.clear();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(month.year, month.month - 1, 1);
        int leading = month.leadingDays();
        c.add(Calendar.DAY_OF_MONTH, -leading);
        int cells = (leading + month.daysInMonth() + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            final FullDay day = new FullDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            DayViewHolder holder = inflater.inflateDayView(this);
            if (i < leading) {
                holder.setPrevMonthDayText(day);
            } else if (i >= leading + month.daysInMonth()) {
                holder.setNextMonthDayText(day);
            } else {
                holder.setCurrentMonthDayText(day, false);
                monthHolders.add(holder);
                monthDays.add(day);
                holder.itemView.setOnClickListener(v -> {
                    if (onDayClick != null) {
                        onDayClick.onDayClick(day);
                    }
                });
            }
            addView(holder.itemView);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    void bind(OnDayClick onDayClick, CalendarSelector selector) {
        this.onDayClick = onDayClick;
        for (int i = 0; i < monthHolders.size(); i++) {
            monthHolders.get(i).setCurrentMonthDayText(monthDays.get(i), selector.isSelected(monthDays.get(i)));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7;
        int cellHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, cellHeight * ((getChildCount() + 6) / 7));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % 7) * cellWidth;
            int top = (i / 7) * child.getMeasuredHeight();
            child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
        }
    }
}
