// Replacement for CalendarSelector's DayViewInflater (com.tubb.calendarselector, not served by any
// registry): makes the day cells of a MonthView; b is the LayoutInflater, a(parent) makes one cell.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class DayViewInflater {
    protected final Context a;
    protected final LayoutInflater b;

    public DayViewInflater(Context context) {
        this.a = context;
        this.b = LayoutInflater.from(context);
    }

    public abstract DayViewHolder a(ViewGroup parent);
}
