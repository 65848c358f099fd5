package com.valtevio.helpcat.utils;

import java.text.SimpleDateFormat;

/**
 * 时间段判断
 */
public class DateUtils {

    /**
     * Whether time lies in [begin, end]. All three are "HH:mm:ss" texts; fixed-width times compare
     * correctly as text.
     */
    public static boolean isEffectiveDate(String time, String begin, String end) {
        // Both ends count. Times must be zero-padded, since "9:00:00" sorts after "10:00:00". A
        // range that crosses midnight, with begin after end, is never matched.
        return time.compareTo(begin) >= 0 && time.compareTo(end) <= 0;
    }

    /**
     * 开始时间早于结束时间 ("HH:mm") returns true; equal, later, missing or unreadable times
     * return false.
     */
    public static boolean TimeCompare(String startTime, String endTime) {
        // A new format is made per call because SimpleDateFormat is not thread-safe. A null time
        // throws and is caught below.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            return format.parse(startTime).getTime() < format.parse(endTime).getTime();
        } catch (Exception e) {
            return false;
        }
    }
}
