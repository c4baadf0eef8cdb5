// Replacement for CalendarSelector's date helper (com.tubb.calendarselector, not served by any registry),
// under the short name the app's code uses: a() today's day of month, b() this month (1-12), c() this
// year, and b(startYear, endYear, firstDayOfWeek) every month from January of the first year to
// December of the last.
package com.tubb.calendarselector.library;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class d {

    public static int a() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int b() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int c() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static List<SCMonth> b(int startYear, int endYear, int firstDayOfWeek) {
        List<SCMonth> months = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            for (int month = 1; month <= 12; month++) {
                months.add(new SCMonth(year, month, firstDayOfWeek));
            }
        }
        return months;
    }
}
