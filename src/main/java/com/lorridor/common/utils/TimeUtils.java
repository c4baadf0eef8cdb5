/*
 * Converts between timestamps, numeric strings and formatted date text, and splits second counts
 * into day, hour, minute and second parts for display. Every formatting method builds its own
 * SimpleDateFormat in the device's default time zone and locale, so no formatter is shared between
 * calls. The only shared state is cachedTime, which buildTimeBean fills and returns.
 * formatRelativeDay combines the compact-date, hour-minute and month-day formatters with
 * getDayStartSeconds to label a seconds timestamp relative to today.
 */
package com.lorridor.common.utils;

import com.lorridor.common.bean.TimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimeUtils {

    /**
     * A single TimeBean that buildTimeBean creates on first use and overwrites in place
     * afterwards, so a caller keeping an earlier result sees it change.
     */
    private static TimeBean cachedTime;

    /**
     * 将毫秒时间戳转化为文字显示 yyyy-MM-dd HH:mm:ss
     *
     * @param time 毫秒时间戳
     * @return 日期字符串
     */
    public static String formatTimestampDateTime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must be a decimal millisecond count; text that is not a number, or null,
        // throws NumberFormatException.
        long lt = new Long(time);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * 解析时间,格式为yyyy-MM-dd 或 yyyy-MM，解析失败返回null
     */
    public static Date parseDate(String date, boolean isDay) {
        Date d = null;
        try {
            // Any parse failure, including a null input, is caught and gives null; the formatter
            // is lenient by default, so 2024-13-01, for example, rolls over to January 2025
            // instead of failing.
            SimpleDateFormat formatter = new SimpleDateFormat(isDay ? "yyyy-MM-dd" : "yyyy-MM");
            d = formatter.parse(date);
        } catch (Exception e) {

        }
        return d;
    }

    /**
     * 将毫秒时间戳转化为文字显示 yyyy-MM-dd
     *
     * @param time 毫秒时间戳
     * @return 日期字符串
     */
    public static String formatDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(time);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * 将 毫秒时间戳 转化为文字显示 yyyy-MM
     *
     * @param msTime 毫秒时间戳
     * @return 月份字符串
     */
    public static String formatYearMonth(long msTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        long lt = new Long(msTime);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * 将 毫秒时间戳 转化为文字显示 yyyy年MM月
     *
     * @param msTime 毫秒时间戳
     * @return 月份字符串
     */
    public static String formatChineseYearMonth(long msTime) {
        // Characters that are not ASCII letters are copied literally, so only yyyy and MM are
        // replaced with digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        long lt = new Long(msTime);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * 将 毫秒时间戳 转化为文字显示 HH:mm:ss
     *
     * @param msTime 毫秒时间戳
     * @return 时间字符串
     */
    public static String formatTimeOfDay(long msTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(new Date(msTime));
    }

    /**
     * 将 毫秒时间戳 转化为文字显示 MM月dd日 HH:mm
     *
     * @param msTime 毫秒时间戳
     * @return 时间字符串
     */
    public static String formatMonthDayTime(String msTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        long lt = new Long(msTime);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * 将 毫秒时间戳 转化为文字显示 MM月dd日
     *
     * @param msTime 毫秒时间戳
     * @return 时间字符串
     */
    public static String formatMonthDay(String msTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        long lt = new Long(msTime);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * 将 毫秒时间戳 转化为文字显示 HH:mm
     *
     * @param msTime 毫秒时间戳
     * @return 时间字符串
     */
    public static String formatHourMinute(String msTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        long lt = new Long(msTime);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * 将毫秒时间戳转化为文字显示MM-dd日
     */
    public static String formatMonthDayCn(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd日");
        long lt = new Long(time);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    public static String parseDateTimeToMillis(String timeStr) throws ParseException {
        // The text is read in the device time zone, and the result is the millisecond count as a
        // string; in a UTC+8 zone, 1970-01-01 08:00:00 gives 0. Text that does not start with the
        // pattern throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(timeStr);
        return String.valueOf(date.getTime());
    }

    public static String parseDateToMillis(String timeStr) throws ParseException {
        // Same as above but for a date alone, so the result is local midnight of that day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(timeStr);
        return String.valueOf(date.getTime());
    }

    /**
     * 将毫秒时间戳转化为紧凑型的文字显示yyyyMMdd
     */
    public static String formatCompactDate(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        long lt = new Long(time);
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * 获取当前时间yyyyMMdd
     */
    public static String getTodayCompactDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(new Date());
    }

    /**
     * 获取当前日期，type为"month"时返回yyyy-MM，否则返回yyyy-MM-dd
     */
    public static String getTodayDate(String type) {
        SimpleDateFormat formatter = null;
        // Only the exact text month selects yyyy-MM; any other value gives yyyy-MM-dd, and a null
        // type throws NullPointerException.
        if (type.equals("month")) {
            formatter = new SimpleDateFormat("yyyy-MM");
        } else {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        }
        return formatter.format(new Date());
    }

    /**
     * 获取当前年月日
     */
    public static Map<String, Integer> getTodayParts() {
        Map<String, Integer> dateMap = new HashMap<>();
        // Each part is formatted as text and parsed back, so a two-digit month such as 05 is
        // stored as 5.
        dateMap.put("year", Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())));
        dateMap.put("month", Integer.parseInt(new SimpleDateFormat("MM").format(new Date())));
        dateMap.put("day", Integer.parseInt(new SimpleDateFormat("dd").format(new Date())));
        return dateMap;
    }


    /**
     * 获取当天零点的秒数
     */
    public static long getDayStartSeconds() {
        long now = System.currentTimeMillis() / 1000;
        // 东八区相差8小时
        int delta = 8 * 3600;
        long dayMillis = 3600 * 24;
        // Everything here is in seconds, and the remainder is the time elapsed since midnight in
        // that fixed zone, whatever the device zone. Example: now 1,700,000,000 gives
        // 1,700,028,800 % 86400 = 22,400, so the result is 1,699,977,600.
        return now - (now + delta) % dayMillis;
    }

    /**
     * 将秒转化为xx天xx小时  最小单位小时
     *
     * @param seconds 秒数
     */
    public static String formatDurationHours(int seconds) {
        // Minutes and seconds are dropped and hours are not padded: 90000 gives 1天1小时, and 3599
        // gives 0小时.
        long day = seconds / (3600 * 24);
        long hour = (seconds % (3600 * 24)) / 3600;
        String timeText;
        if (day > 0) {
            timeText = day + "天" + hour + "小时";
        } else {
            timeText = hour + "小时";
        }
        return timeText;
    }

    /**
     * 秒数转换成 时钟显示格式xx:xx:xx，超过1天时带天数
     */
    public static String formatDurationClock(int seconds) {

        long day = seconds / (3600 * 24);
        long hour = (seconds % (3600 * 24)) / 3600;
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        String timeText;
        // hourText holds the padded seconds and secondText the padded hours, yet the output still
        // reads hours:minutes:seconds; for example, 90061 gives 1天 01:01:01 and 3661 gives
        // 01:01:01.
        String hourText = second + "";
        if (second < 10) {
            hourText = "0" + second;
        }
        String minuteText = minute + "";
        if (minute < 10) {
            minuteText = "0" + minute;
        }
        String secondText = hour + "";
        if (hour < 10) {
            secondText = "0" + hour;
        }
        if (day > 0) {
            timeText = day + "天 " + secondText + ":" + minuteText + ":" + hourText;
        } else {
            timeText = secondText + ":" + minuteText + ":" + hourText;
        }
        return timeText;
    }

    /**
     * 获取分秒 mm:ss
     */
    public static String formatMinuteSecond(long seconds) {
        // Hours are computed but left out of the result, so minutes restart at every full hour:
        // 3725 gives 02:05.
        long hour = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        String hourText = second + "";
        if (second < 10) {
            hourText = "0" + second;
        }
        String minuteText = minute + "";
        if (minute < 10) {
            minuteText = "0" + minute;
        }
        String secondText = hour + "";
        if (hour < 10) {
            secondText = "0" + hour;
        }
        return minuteText + ":" + hourText;
    }

    /**
     * 秒数转换成 时钟显示格式xx:xx:xx，超过1天时带天数
     */
    public static String formatDurationClockLong(long seconds) {

        // Same split and output as formatDurationClock, but the long input allows counts beyond
        // the int range.
        long day = seconds / (3600 * 24);
        long hour = (seconds % (3600 * 24)) / 3600;
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;

        String timeText;
        String hourText = second + "";
        if (second < 10) {
            hourText = "0" + second;
        }
        String minuteText = minute + "";
        if (minute < 10) {
            minuteText = "0" + minute;
        }
        String secondText = hour + "";
        if (hour < 10) {
            secondText = "0" + hour;
        }
        if (day > 0) {
            timeText = day + "天 " + secondText + ":" + minuteText + ":" + hourText;
        } else {
            timeText = secondText + ":" + minuteText + ":" + hourText;
        }
        return timeText;
    }

    /**
     * 将秒级时间戳转化为相对当前时间的文字显示
     *
     * @return 今天 16:05
     * 昨天 16:05
     * 前天 16:05
     * 12月15日 16:05
     */
    public static String formatRelativeDay(long time) {
        // The timestamp is in seconds; appending 000 turns it into the millisecond string that the
        // formatters expect.
        String chankeyWord = formatCompactDate(time + "000");
        String today = getTodayCompactDate();
        String hhmm = formatHourMinute(time + "000");
        // A timestamp on the same calendar date as the device's today gives 今天; otherwise the gap
        // from getDayStartSeconds decides. For example, a day start of 1,699,977,600 and a time of
        // 1,699,950,000 differ by 27,600 seconds, which is under one day, so the result is 昨天 plus
        // the time.
        if (chankeyWord.equals(today)) {
            return "今天 " + hhmm;
        } else {
            if (getDayStartSeconds() - time < 24 * 60 * 60) {
                return "昨天 " + hhmm;
            } else if (getDayStartSeconds() - time < 24 * 60 * 60 * 2) {
                return "前天 " + hhmm;
            } else {
                return formatMonthDay(time + "000") + " " + hhmm;
            }
        }
    }

    public static TimeBean buildTimeBean(long time) {
        StringBuffer day = new StringBuffer();
        StringBuffer hour = new StringBuffer();
        StringBuffer min = new StringBuffer();
        StringBuffer sec = new StringBuffer();

        long days = time / (3600 * 24);
        long hours = (time % (3600 * 24)) / 3600;
        long minute = (time % 3600) / 60;
        long second = time % 60;

        // Each part is padded to at least two digits, days included; 93784 seconds, for example,
        // gives 01, 02, 03 and 04.
        if (days < 10) {
            day.append("0").append(days);
        } else {
            day.append(days);
        }
        if (second < 10) {
            sec.append("0").append(second);
        } else {
            sec.append(second);
        }
        if (minute < 10) {
            min.append("0").append(minute);
        } else {
            min.append(minute);
        }
        if (hours < 10) {
            hour.append("0").append(hours);
        } else {
            hour.append(hours);
        }
        // The first call creates the bean, and later calls rewrite its fields through setters, so
        // every call returns the same object.
        if (cachedTime == null) {
            cachedTime = new TimeBean(day.toString(), hour.toString(), min.toString(), sec.toString());
        } else {
            cachedTime.setDay(day.toString());
            cachedTime.setHour(hour.toString());
            cachedTime.setMin(min.toString());
            cachedTime.setSec(sec.toString());
        }
        return cachedTime;
    }

    /**
     * 将秒数拆分为天、时、分、秒
     */
    public static TimeBean createTimeBean(long time) {
        // Same padding as buildTimeBean, but a new TimeBean is built each time, so results are
        // independent; 100 or more days give three digits.
        long days = time / (3600 * 24);
        long hours = (time % (3600 * 24)) / 3600;
        long minute = (time % 3600) / 60;
        long second = time % 60;
        String day = days + "";
        if (days < 10) {
            day = "0" + days;
        }
        String sec = second + "";
        if (second < 10) {
            sec = "0" + second;
        }
        String min = minute + "";
        if (minute < 10) {
            min = "0" + minute;
        }
        String hour = hours + "";
        if (hours < 10) {
            hour = "0" + hours;
        }
        return new TimeBean(day, hour, min, sec);
    }

    public static boolean isToday(String key) {
        // Passes an empty default and compares the stored value with today's yyyy-MM-dd text, so
        // the result is true only for an exact match; an empty value never matches.
        String last = PrefsUtils.getString(key, "");
        if (!last.equals(formatDate(System.currentTimeMillis())))
            return false;
        return true;
    }
}
