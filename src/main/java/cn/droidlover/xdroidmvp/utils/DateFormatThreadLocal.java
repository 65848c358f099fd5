/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, which is not thread-safe.
 */
package cn.droidlover.xdroidmvp.utils;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
