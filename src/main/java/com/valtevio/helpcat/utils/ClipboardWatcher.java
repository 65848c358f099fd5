/*
 * Watches activity starts and stops to detect when the app returns to the foreground, and then
 * inspects the clipboard for a shared task code. Started activities are counted, while stops
 * caused by configuration changes are counted separately, so a rotation is not taken for leaving
 * the app. On a return, text that contains both expected markers clears the clipboard and opens a
 * confirmation dialog whose listener opens the task.
 */
package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.valtevio.helpcat.view.ConfirmDialog;

public class ClipboardWatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Reset to false each time the app goes to the background; while it is true, the foreground
     * check is skipped.
     */
    private boolean clipboardChecked;
    private int startedCount = 0;
    /**
     * Goes negative when an activity stops for a configuration change; the matching start brings
     * it back to zero instead of counting as a new start.
     */
    private int configChangeCount = 0;

    public ClipboardWatcher(boolean clipboardChecked) {
        this.clipboardChecked = clipboardChecked;
    }


    private void checkClipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null) {
            String pasteText = clip.getItemAt(0).getText().toString();
            // Only text with this marker is acted on, and the clipboard is set to empty text
            // first, so the same code does not trigger the dialog again.
            if (pasteText.indexOf("￥TID") >= 0) {
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", ""));
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.showKeyTask(pasteText);
                confirmDialog.setListener(new TaskCodeConfirmListener(this, pasteText, activity));
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check runs only on the first start after being in the background, when the count is
        // zero or below. The start is counted first, as the check may return early.
        boolean returning = startedCount <= 0;
        // Example: one activity rotates, so its stop takes configChangeCount from 0 to -1 and its
        // restart brings it back to 0 here, leaving startedCount at 1 and returning false.
        if (configChangeCount < 0) {
            configChangeCount++;
        } else {
            startedCount++;
        }
        if (returning) {
            cn.droidlover.xdroidmvp.log.XLog.d("切换到前台了。。。");
            if (!clipboardChecked) {
                clipboardChecked = false;

                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!clipboard.hasPrimaryClip()) {
                    return;
                }
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null) {
                    ClipData.Item itemCount = clip.getItemAt(0);
                    if (itemCount == null || itemCount.getText() == null) {
                        return;
                    }
                    String pasteText = itemCount.getText().toString();
                    String copyUID = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getString("copyUID", null);
                    // Text that contains the saved copyUID value is ignored.
                    if (copyUID != null && pasteText.indexOf(copyUID) >= 0) {
                        return;
                    }
                    if (pasteText.indexOf("来帮你") >= 0) {
                        checkClipboard(activity);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            configChangeCount--;
        } else {
            // Example: with one activity, its start takes startedCount from 0 to 1 and a real stop
            // brings it back to 0, which marks the app as in the background.
            startedCount--;
            if (startedCount <= 0) {
                cn.droidlover.xdroidmvp.log.XLog.d("切换到后台了。。。");
                clipboardChecked = false;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
