/*
 * Scrolls TaskPublishActivity's mScrollView to its bottom edge when run, reading the field when
 * run rather than when constructed.
 */
package com.valtevio.helpcat.activity;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable{
    final TaskPublishActivity activity;

    ScrollToBottomRunnable(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
