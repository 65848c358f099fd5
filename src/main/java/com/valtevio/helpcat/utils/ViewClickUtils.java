/*
 * Tells apart a real click from a repeat by remembering, in static fields shared by every view,
 * the time and view id of the last accepted click.
 */
package com.valtevio.helpcat.utils;

import android.view.View;

/**
 * view点击事件的工具，预防快速双击
 */
public class ViewClickUtils {
    private static long lastClickTime;//上次操作的时间
    private static int lastViewId;//上次的viewId
    private static long DEFAULT_INTERVAL_MS = 1000L;//默认间隔的时间

    public static boolean isFastDoubleClick(View v) {
        return ViewClickUtils.isFastDoubleClick(v, DEFAULT_INTERVAL_MS);
    }

    public static boolean isFastDoubleClick(View v, long mInterval) {
        int viewId = v.getId();
        long timeInterval = System.currentTimeMillis();
        // With the 1000 ms default, clicks on one view at 0 and 600 ms give true, which leaves the
        // stored time at 0. A click at 1100 ms is then accepted, as is any click on a different
        // id.
        if (Math.abs(timeInterval - lastClickTime) < mInterval && viewId == lastViewId) {
            return true;
        }
        lastClickTime = timeInterval;
        lastViewId = viewId;
        return false;
    }

}
