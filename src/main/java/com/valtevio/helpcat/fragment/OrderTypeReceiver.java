/*
 * Broadcast receiver that reads a sort order from the intent's "String" extra. For "simple" or
 * "reward" it checks the matching radio control and stores that value as the task list's order
 * type.
 */
package com.valtevio.helpcat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderTypeReceiver extends BroadcastReceiver {

    final TaskListFragment fragment;

    OrderTypeReceiver(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("String");
        if ("simple".equals(action)) {
            fragment.orderSimple.setChecked(true);
            fragment.orderType = action;
        } else if ("reward".equals(action)) {
            fragment.orderByReward.setChecked(true);
            fragment.orderType = action;
        }
        // The refresh runs even when the extra is missing or unrecognised; in that case the list
        // reloads with the order type unchanged.
        fragment.refresh();
    }
}
