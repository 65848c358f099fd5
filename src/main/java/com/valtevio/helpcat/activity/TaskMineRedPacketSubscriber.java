/*
 * Handles the red-packet status reply for one row of the task list. fastjson parses the string
 * into BaseResult, and its data is cast to a JSONObject. Status 0 opens TaskViewActivity with the
 * row's TaskID. Any other status opens PackageLogActivity with the red-packet id, header, uid and
 * the redmoney value from the reply.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.router.Router;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskMineRedPacketSubscriber extends MyProgressSubscriber<String>{
    final TaskMineActivity activity;
    final int position;

    TaskMineRedPacketSubscriber(TaskMineActivity activity, Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult baseResult = JSON.parseObject(s, BaseResult.class);
        JSONObject data = (JSONObject) baseResult.getData();
        // redmoney is read before the branch but used only in the else case; fastjson's getString
        // gives null when the key is absent.
        String redmoney = data.getString("redmoney");
        // status must be present, because comparing the Integer from getInteger with 0 unboxes it.
        if (data.getInteger("status") == 0) {
            Router.newIntent(activity.activity)
                    .putInt("id", activity.getItem(position).getTaskID())
                    .to(TaskViewActivity.class)
                    .launch();
        } else {
            Router.newIntent(activity.activity)
                    .putInt("id", activity.getItem(position).getTRedID())
                    .putString("header", activity.getItem(position).getHeader())
                    .putString("uid", "" + activity.getItem(position).getUID())
                    .putString("redmoney", redmoney)
                    .to(PackageLogActivity.class)
                    .launch();
        }
    }
}
