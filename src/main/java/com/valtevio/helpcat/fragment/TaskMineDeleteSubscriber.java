/*
 * Handles the reply to deleting or cancelling one of the user's tasks. On success it removes the
 * adapter row at the stored position, shows a message chosen by action, then reloads the list. On
 * any other reply it shows the server's message.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskMineDeleteSubscriber extends MyProgressSubscriber<String> {
    final TaskMineFragment fragment;
    final int position;
    final int action;


    TaskMineDeleteSubscriber(TaskMineFragment taskMineFragment, Context context, int position, int action) {
        super(context);
        this.fragment = taskMineFragment;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onSuccess(String res) {
        BaseResult baseResult = new Gson().fromJson(res, BaseResult.class);
        // The null check runs first because unboxing a null data value would throw. Success
        // requires data to equal the number 1.
        if (baseResult.getData() != null && (double) baseResult.getData() == 1) {
            fragment.getAdapter().remove(position);
            // Action 1 reports a delete, and any other value reports a cancel.
            if (action == 1) {
                fragment.showToast("删除成功");
            } else {
                fragment.showToast("取消成功");
            }
            fragment.refresh();
        } else {
            fragment.showToast(baseResult.getMsg());
        }
    }
}
