/*
 * On a successful send from the task user profile, shows a toast, clears the sendBox input, and
 * hides the soft keyboard.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.ClickUtils;

class TaskUserInfoSendSubscriber
    extends MyProgressSubscriber<Integer>
{
    final TaskUserInfoActivity activity;
    TaskUserInfoSendSubscriber(TaskUserInfoActivity taskuserinfoactivity, Context context)
    {
        super(context);
        activity = taskuserinfoactivity;
    }

    @Override
    public void onSuccess(Integer integer)
    {
        activity.showToast("\u53d1\u9001\u6210\u529f");
        activity.sendBox.setText("");
        ClickUtils.hideSoftKeyboard(activity.activity);
    }
}
