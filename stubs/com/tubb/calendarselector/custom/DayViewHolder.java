// Replacement for CalendarSelector's DayViewHolder (com.tubb.calendarselector, not served by any
// registry): the view of one day cell. mContext is the context; the app overrides
// setCurrentMonthDayText(day, selected) for days of the shown month, setPrevMonthDayText(day) for the
// previous month's days and setNextMonthDayText(day) for the next month's days that fill the first and
// last weeks.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.View;

import com.tubb.calendarselector.library.FullDay;

public abstract class DayViewHolder {
    protected final Context mContext;
    public final View itemView;

    public DayViewHolder(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
    }

    public abstract void setCurrentMonthDayText(FullDay day, boolean isSelected);

    public void setPrevMonthDayText(FullDay day) {
    }

    public void setNextMonthDayText(FullDay day) {
    }
}
