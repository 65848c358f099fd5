/*
 * Filters share data for ReadDetailActivity. A null array is logged and dropped from the stream.
 * Otherwise its first two entries are stored as shareTitle and shareDesc, which
 * ShareBitmapObserver later sends with the shared bitmap.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.log.XLog;

import io.reactivex.functions.Predicate;

class ShareAppIdPredicate implements Predicate<String[]> {
    final ReadDetailActivity activity;

    ShareAppIdPredicate(ReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(String[] strings) throws Exception {
        if (strings == null) {
            XLog.e("没有任何可以分享的平台");
            return false;
        }
        // The array needs at least two entries; a shorter one throws and ends the stream with an
        // error.
        activity.shareTitle = strings[0];
        activity.shareDesc = strings[1];
        XLog.e("分享的appId:::" + activity.shareTitle + "////" + activity.shareDesc);
        return true;
    }
}
