/*
 * Handles the reply to a stick action. Gson parses it into BaseResult; data of 1 shows a success
 * toast and finishes StickActivity, otherwise the server message is shown.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class StickActionSubscriber extends MyProgressSubscriber<String> {

    StickActionSubscriber(StickActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        BaseResult result = gson.fromJson(response, BaseResult.class);
        // Gson reads a JSON number in an untyped field as a Double, so 1 compares as 1.0.
        Double flag = (Double) result.getData();
        if (flag != null && 1.0 == flag) {
            activity.showToast("操作成功!");
            activity.finish();
        } else {
            activity.showToast(result.getMsg());
        }
    }

    private final StickActivity activity;
}
