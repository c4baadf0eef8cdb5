// Replacement for CalendarSelector's SegmentSelectListener (com.tubb.calendarselector, not served by any
// registry): onSegmentSelect(first, last) a range was chosen; onInterceptSelect(day) the first day was
// tapped (true stops it from being taken); onInterceptSelect(first, last) the second day was tapped (true
// stops the range); selectedSameDay(day) the same day was tapped twice.
package com.tubb.calendarselector.library;

public abstract class SegmentSelectListener {

    public abstract void onSegmentSelect(FullDay first, FullDay last);

    public boolean onInterceptSelect(FullDay day) {
        return false;
    }

    public boolean onInterceptSelect(FullDay first, FullDay last) {
        return false;
    }

    public void selectedSameDay(FullDay day) {
    }
}
