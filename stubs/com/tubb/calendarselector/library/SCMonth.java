// Replacement for CalendarSelector's SCMonth (com.tubb.calendarselector, not served by any registry): a
// month of the calendar: its year and month (1-12).
package com.tubb.calendarselector.library;

import java.util.Calendar;

public class SCMonth {
    final int year;
    final int month;
    final int firstDayOfWeek;

    public SCMonth(int year, int month, int firstDayOfWeek) {
        this.year = year;
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** How many days of the previous month fill the first week before the 1st. */
    int leadingDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
    }
}
