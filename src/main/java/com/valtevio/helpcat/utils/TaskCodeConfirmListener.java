/*
 * On confirm, extracts the numeric task id between the first two ￥ marks in the clipboard text and
 * opens TaskViewActivity with it as the "id" extra.
 */
package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.content.Intent;

import com.valtevio.helpcat.activity.TaskViewActivity;

class TaskCodeConfirmListener implements com.valtevio.helpcat.view.ConfirmDialog.OnConfirmListener {
    final ClipboardWatcher clipboardWatcher;
    final String clipboardText;
    final Activity activity;

    TaskCodeConfirmListener(ClipboardWatcher clipboardWatcher, String clipboardText, Activity activity) {
        this.clipboardWatcher = clipboardWatcher;
        this.clipboardText = clipboardText;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int index1 = clipboardText.indexOf("￥");
        if (index1 >= 0) {
            String substring = clipboardText.substring(index1 + 1);
            int index2 = substring.indexOf("￥");
            if (index2 >= 0) {
                // Skips the three characters after the first mark. Example: "a￥TID42￥b" gives
                // substring "TID42￥b", index2 = 5 and taskId "42"; with fewer than three
                // characters between the marks, this throws StringIndexOutOfBoundsException.
                String taskId = substring.substring(3, index2);
                cn.droidlover.xdroidmvp.log.XLog.d("口令：" + taskId);
                Intent intent = new Intent(activity, TaskViewActivity.class);
                // A non-numeric id makes parseInt throw NumberFormatException.
                intent.putExtra("id", Integer.parseInt(taskId));
                activity.startActivity(intent);
            }
        }
    }
}
