// Replacement for CalendarSelector's CalendarSelector (com.tubb.calendarselector, not served by any
// registry): picks a range of days (segment mode) across the MonthViews of a RecyclerView. The first
// tap starts the range, the second closes it and reports it; the next tap starts a new one.
package com.tubb.calendarselector.library;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CalendarSelector implements Parcelable {
    private final List<SCMonth> months;
    /**
     * Mode is stored and written to the parcel but never read, so selection always works as a
     * two-tap range whatever mode is passed; the library's selector picks days according to the
     * mode it is given.
     */
    private final int mode;
    private FullDay first;
    private FullDay last;
    private SegmentSelectListener listener;

    public CalendarSelector(List<SCMonth> months, int mode) {
        this.months = months;
        this.mode = mode;
    }

    public void setSegmentSelectListener(SegmentSelectListener listener) {
        this.listener = listener;
    }

    /** Binds a month view shown at position in the recycler to this selector. */
    public void bind(final RecyclerView recyclerView, MonthView monthView, int position) {
        monthView.bind(day -> {
            if (select(day) && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }, this);
    }

    boolean isSelected(FullDay day) {
        if (first == null) {
            return false;
        }
        if (last == null) {
            return first.equals(day);
        }
        return day.compareTo(first) >= 0 && day.compareTo(last) <= 0;
    }

    /** Returns true when the selection changed. */
    private boolean select(FullDay day) {
        if (first == null || last != null) {
            if (listener != null && listener.onInterceptSelect(day)) {
                return false;
            }
            first = day;
            last = null;
            return true;
        }
        if (first.equals(day)) {
            if (listener != null) {
                listener.selectedSameDay(day);
            }
            return false;
        }
        FullDay start = day.compareTo(first) < 0 ? day : first;
        FullDay end = day.compareTo(first) < 0 ? first : day;
        if (listener != null && listener.onInterceptSelect(first, day)) {
            return false;
        }
        first = start;
        last = end;
        if (listener != null) {
            listener.onSegmentSelect(first, last);
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeInt(months.size());
        for (SCMonth month : months) {
            dest.writeIntArray(new int[]{month.year, month.month, month.firstDayOfWeek});
        }
        writeDay(dest, first);
        writeDay(dest, last);
    }

    private static void writeDay(Parcel dest, FullDay day) {
        dest.writeIntArray(day == null ? new int[0] : new int[]{day.getYear(), day.getMonth(), day.getDay()});
    }

    private static FullDay readDay(Parcel in) {
        int[] v = in.createIntArray();
        return v.length == 3 ? new FullDay(v[0], v[1], v[2]) : null;
    }

    public static final Creator<CalendarSelector> CREATOR = new Creator<CalendarSelector>() {
        @Override
        public CalendarSelector createFromParcel(Parcel in) {
            int mode = in.readInt();
            int count = in.readInt();
            List<SCMonth> months = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                int[] v = in.createIntArray();
                months.add(new SCMonth(v[0], v[1], v[2]));
            }
            CalendarSelector selector = new CalendarSelector(months, mode);
            selector.first = readDay(in);
            selector.last = readDay(in);
            return selector;
        }

        @Override
        public CalendarSelector[] newArray(int size) {
            return new CalendarSelector[size];
        }
    };
}
