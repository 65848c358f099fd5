/*
 * Switches MainActivity's visible tab on broadcast actions: "task" goes to index 1 and "share" to
 * index 2, and any other action is ignored.
 */
package com.valtevio.helpcat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "task" opens the task hall tab, "share" the invite tab.
 */
class MainTabReceiver extends BroadcastReceiver {
    /**
     * Held for the receiver's lifetime, which MainActivity ends in onDestroy.
     */
    final MainActivity activity;

    MainTabReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("task".equals(intent.getAction())) {
            activity.changeFragment(1);
        } else if ("share".equals(intent.getAction())) {
            activity.changeFragment(2);
        }
    }
}
