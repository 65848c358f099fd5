/*
 * Closes the confirm dialog and posts a cancel request to "Fast/Cancel". The request body is the
 * JSON built by DeviceInfoJson, plus the activity's taskId6 as TaskID and fastAuditCount as
 * FastID. The reply is handled by TaskOfflineSubscriber.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.net.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

class TaskCancelClickListener implements View.OnClickListener {
    final DialogHelper dialog;
    final TaskManageViewActivity activity;

    TaskCancelClickListener(TaskManageViewActivity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the request is built, so it is gone whether or not the request
        // succeeds.
        dialog.close();
        JSONObject jsonObject = new DeviceInfoJson(activity.activity);
        try {
            jsonObject.put("TaskID", activity.taskId6);
            jsonObject.put("FastID", activity.fastAuditCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Fast/Cancel")
                .upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new TaskOfflineSubscriber(this, activity.activity));
    }
}
