/*
 * Handles the status reply for one task row and opens the matching detail screen. Status 0 opens
 * TaskViewActivity with the task ID. Any other status opens PackageLogActivity with the red-packet
 * ID, the header, the user ID and the redmoney value taken from the reply.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.activity.PackageLogActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import org.json.JSONObject;

class TaskMineStatusSubscriber extends MyProgressSubscriber<String> {
    final TaskMineFragment fragment;
    final int position;

    TaskMineStatusSubscriber(TaskMineFragment taskMineFragment, Context context, int position) {
        super(context);
        this.fragment = taskMineFragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult baseResult = new Gson().fromJson(s, BaseResult.class);
        // Gson reads data as a map, so it is copied into a JSONObject here.
        JSONObject data = new JSONObject((java.util.Map<?, ?>) baseResult.getData());
        // optString and optInt return defaults when a key is missing, so a reply without a status
        // reads as 0 and opens TaskViewActivity.
        String redMoney = data.optString("redmoney");
        if (data.optInt("status") == 0) {
            // The item is fetched from the fragment again here, so the screen opened reflects the
            // row at this position when the reply arrives, not when the request was made.
            cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).putInt("id", this.fragment.getItem(this.position).getTaskID()).to(TaskViewActivity.class).launch();
        } else {
            cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).putInt("id", this.fragment.getItem(this.position).getTRedID()).putString("header", this.fragment.getItem(this.position).getHeader()).putString("uid", this.fragment.getItem(this.position).getUID() + "").putString("redmoney", redMoney).to(PackageLogActivity.class).launch();
        }
    }
}
