/*
 * Handles the server's reply to a collect or uncollect request made from TaskViewActivity. It
 * shows a toast and, on success, updates the activity's task info and its collect button in place.
 * The collect value given at construction picks both the message and the visual state to apply.
 * The context goes to the MyProgressSubscriber superclass.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class CollectRequestSubscriber extends MyProgressSubscriber<String> {
    final TaskViewActivity activity;
    final int collect;

    CollectRequestSubscriber(TaskViewActivity activity, Context context, int collect) {
        super(context);
        this.activity = activity;
        this.collect = collect;
    }

    @Override
    public void onSuccess(String res) {
        try {
            BaseResult<Integer> result = JSON.parseObject(res, BaseResult.class);
            // Success means the data field equals exactly 1. Calling equals on Integer.valueOf(1)
            // means a null data field falls to the message branch instead of throwing on unboxing.
            if (Integer.valueOf(1).equals(result.getData())) {
                activity.showToast(collect == 1 ? "收藏成功" : "取消成功");
                // A collect value of 1 marks the task as collected. Any other value, such as 0, is
                // treated as uncollect and resets the flag, text, colour and icon.
                if (collect == 1) {
                    activity.taskInfo.setIsCollect(1);
                    activity.collectText.setText("已收藏");
                    activity.collectText.setTextColor(activity.getResources().getColor(R.color.theme_color));
                    activity.collectText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collect_true, 0, 0);
                } else {
                    activity.taskInfo.setIsCollect(0);
                    activity.collectText.setText("收藏");
                    activity.collectText.setTextColor(Color.parseColor("#030303"));
                    activity.collectText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collect_false, 0, 0);
                }
            } else {
                activity.showToast(result.getMessage());
            }
        } catch (Exception e) {
            // A reply that cannot be parsed is only logged, so the flag and the button keep their
            // previous state.
            e.printStackTrace();
        }
    }
}
