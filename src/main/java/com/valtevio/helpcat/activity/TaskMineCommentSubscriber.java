package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * Handles the comment submission response; data equal to 1 means success.
 */
class TaskMineCommentSubscriber extends MyProgressSubscriber<String> {
    final TaskMineActivity activity;

    TaskMineCommentSubscriber(TaskMineActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        // The raw type means Data is not checked as Integer here; a null or non-Integer Data counts
        // as failure.
        BaseResult<Integer> baseResult = JSON.parseObject(t,
                BaseResult.class);
        if (Integer.valueOf(1).equals(baseResult.getData())) {
            activity.showToast("评论成功");
            activity.refresh();
        } else {
            // On failure the server message is shown and the list is not refreshed.
            activity.showToast(baseResult.getMsg());
        }
    }
}
