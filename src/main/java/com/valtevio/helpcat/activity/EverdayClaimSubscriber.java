/*
 * Parses a claim reply into BaseResult with Gson. A data value of exactly 1 shows a success toast
 * and reloads the activity; any other value shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class EverdayClaimSubscriber extends MyProgressSubscriber<String> {

    EverdayClaimSubscriber(EverdayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        BaseResult result = gson.fromJson(response, BaseResult.class);
        // Gson reads a JSON number in an untyped field as a Double, so a server value of 1 arrives
        // as 1.0.
        Double flag = (Double) result.getData();
        if (flag != null && 1.0 == flag) {
            activity.showToast("领取成功");
            activity.getDataFromServer();
        } else {
            activity.showToast(result.getMsg());
        }
    }

    private final EverdayActivity activity;
}
