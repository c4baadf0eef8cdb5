// Replacement for CalendarSelector's SegmentSelectListener (com.tubb.calendarselector, not served by any
// registry), under the short names the app's code uses: a(first, last) a range was chosen; a(day) the
// first day was tapped (true stops it from being taken); b(first, last) the second day was tapped (true
// stops the range); b(day) the same day was tapped twice.
package com.tubb.calendarselector.library;

public abstract class SegmentSelectListener {

    public abstract void a(FullDay first, FullDay last);

    public boolean a(FullDay day) {
        return false;
    }

    public boolean b(FullDay first, FullDay last) {
        return false;
    }

    public void b(FullDay day) {
    }
}
