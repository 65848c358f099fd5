/*
 * Applies the new-user reward status from the server to NewUserActivity's five buttons. It first
 * stores the whole bean on the activity, then lets each status field drive one button. Value 2
 * relabels the button as awaiting claim. Value 3 gives it the border_new_user_end background and
 * grey #a2a2a2 text and marks it completed. Any other value leaves the button as it was. The five
 * switch blocks differ only in the field read and the button changed.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.graphics.Color;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.NewUserBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class NewUserSubscriber extends MyProgressSubscriber<NewUserBean> {
    NewUserSubscriber(NewUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(NewUserBean data) {
        activity.userBean = data;
        int v = data.getNewShare();
        switch (v) {
            case 2:
                activity.shareButton.setText("待领取");
                break;
            case 3:
                activity.shareButton.setBackgroundResource(R.drawable.border_new_user_end);
                activity.shareButton.setTextColor(Color.parseColor("#a2a2a2"));
                activity.shareButton.setText("已完成");
                break;
        }

        // getNewTask drives redPackButton, not taskButton.
        v = data.getNewTask();
        switch (v) {
            case 2:
                activity.redPackButton.setText("待领取");
                break;
            case 3:
                activity.redPackButton.setBackgroundResource(R.drawable.border_new_user_end);
                activity.redPackButton.setTextColor(Color.parseColor("#a2a2a2"));
                activity.redPackButton.setText("已完成");
                break;
        }

        // The three getNewTaskLast fields map in order to taskButton, taskButton2 and taskButton3.
        v = data.getNewTaskLast();
        switch (v) {
            case 2:
                activity.taskButton.setText("待领取");
                break;
            case 3:
                activity.taskButton.setBackgroundResource(R.drawable.border_new_user_end);
                activity.taskButton.setTextColor(Color.parseColor("#a2a2a2"));
                activity.taskButton.setText("已完成");
                break;
        }

        v = data.getNewTaskLast2();
        switch (v) {
            case 2:
                activity.taskButton2.setText("待领取");
                break;
            case 3:
                activity.taskButton2.setBackgroundResource(R.drawable.border_new_user_end);
                activity.taskButton2.setTextColor(Color.parseColor("#a2a2a2"));
                activity.taskButton2.setText("已完成");
                break;
        }

        v = data.getNewTaskLast3();
        switch (v) {
            case 2:
                activity.taskButton3.setText("待领取");
                break;
            case 3:
                activity.taskButton3.setBackgroundResource(R.drawable.border_new_user_end);
                activity.taskButton3.setTextColor(Color.parseColor("#a2a2a2"));
                activity.taskButton3.setText("已完成");
                break;
        }

    }
    final NewUserActivity activity;
}
