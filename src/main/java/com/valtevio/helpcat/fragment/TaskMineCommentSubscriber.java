/*
 * Handles the server reply to saving a task comment. The JSON text is parsed into BaseResult, and
 * the success toast appears only when data equals the string "1". Otherwise the server's own
 * message is shown.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskMineCommentSubscriber extends MyProgressSubscriber<String> {
    final TaskMineFragment fragment;


    TaskMineCommentSubscriber(TaskMineFragment taskMineFragment, Context context) {
        super(context);
        fragment = taskMineFragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
        if ("1".equals(baseResult.getData())) {
            fragment.showToast("评论成功");
        } else {
            fragment.showToast(baseResult.getMsg());
        }
    }
}
