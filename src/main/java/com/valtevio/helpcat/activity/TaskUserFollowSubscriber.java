/*
 * Handles the reply to a follow or unfollow request on the task user's profile. A value of 1 shows
 * a toast matching the action, flips the activity's followed flag, and reloads the follow info.
 * Any other value shows a failure toast.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.subsciber.IProgressDialog;

class TaskUserFollowSubscriber extends MyProgressSubscriber<Integer>
{

    final TaskUserInfoActivity activity;

    /**
     * This subscriber takes a caller-supplied progress dialog instead of the default one, such as
     * one from UserInfoProgressDialogProvider.
     */
    TaskUserFollowSubscriber(TaskUserInfoActivity taskuserinfoactivity, Context context, IProgressDialog iprogressdialog)
    {
        super(context, iprogressdialog);
        activity = taskuserinfoactivity;
    }

    @Override
    public void onSuccess(Integer integer)
    {
        if (1 == integer.intValue())
        {
            TaskUserInfoActivity taskuserinfoactivity = activity;
            String s;
            // The message is chosen before the flag flips, so it describes the action just done.
            // If followed was true, the unfollow message is shown.
            if (activity.followed)
            {
                s = "\u53d6\u6d88\u5173\u6ce8";
            } else
            {
                s = "\u5173\u6ce8\u6210\u529f";
            }
            taskuserinfoactivity.showToast(s);
            if (activity.followed)
            {
                activity.followed = false;
            } else
            {
                activity.followed = true;
            }
            // Reloading after the flip lets the screen show the server's current follow data.
            activity.loadFocusInfo();
            return;
        } else
        {
            activity.showToast("\u5173\u6ce8\u5931\u8d25!");
            return;
        }
    }
}
