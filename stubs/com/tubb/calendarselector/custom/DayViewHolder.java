// Replacement for CalendarSelector's DayViewHolder (com.tubb.calendarselector, not served by any
// registry): the view of one day cell. a is the context; the app overrides a(day, selected) for days of
// the shown month, a(day) for the previous month's days and b(day) for the next month's days that fill
// the first and last weeks.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.View;

import com.tubb.calendarselector.library.FullDay;

public abstract class DayViewHolder {
    protected final Context a;
    public final View itemView;

    public DayViewHolder(View itemView) {
        this.itemView = itemView;
        this.a = itemView.getContext();
    }

    public abstract void a(FullDay day, boolean isSelected);

    public void a(FullDay day) {
    }

    public void b(FullDay day) {
    }
}
