/*
 * Routes on a red packet's status returned by the server. Status 0 opens the linked task's detail
 * page. Any other status opens the packet log with the packet id, header, uid and money.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.router.Router;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * 红包状态订阅者：未领取跳转任务详情，否则跳转红包明细
 */
class PackageRedSubscriber extends MyProgressSubscriber<String> {
    final PackageActivity activity;
    final int position;

    PackageRedSubscriber(PackageActivity activity, Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String json) {
        BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
        // data is expected to be a JSON object with "status" and "redmoney"; redmoney is read here
        // but only passed on in the non-zero branch.
        JSONObject data = (JSONObject) baseResult.getData();
        String redMoney = data.getString("redmoney");
        // Example: status 0 sends only the task id; status 1 sends four extras, including redmoney
        // as a string.
        if (data.getInteger("status").intValue() == 0) {
            Router.newIntent(activity.activity)
                    .putInt("id", activity.getItem(position).getTaskID())
                    .to(TaskViewActivity.class).launch();
        } else {
            Router.newIntent(activity.activity)
                    .putInt("id", activity.getItem(position).getTRedID())
                    .putString("header", activity.getItem(position).getHeader())
                    .putString("uid", "" + activity.getItem(position).getUID())
                    .putString("redmoney", redMoney)
                    .to(PackageLogActivity.class).launch();
        }
    }
}
