// Replacement for CalendarSelector's DayViewInflater (com.tubb.calendarselector, not served by any
// registry): makes the day cells of a MonthView; mLayoutInflater is the LayoutInflater,
// inflateDayView(parent) makes one cell.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class DayViewInflater {
    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;

    public DayViewInflater(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract DayViewHolder inflateDayView(ViewGroup parent);
}
