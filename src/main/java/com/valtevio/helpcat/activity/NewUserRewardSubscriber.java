/*
 * Handles the server reply to a new-user reward request. Gson parses the string into BaseResult,
 * and a data value of exactly 1 counts as success. On success a toast picked by rewardType is
 * shown and the activity reloads its data; otherwise the server's message is shown.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class NewUserRewardSubscriber extends MyProgressSubscriber<String>{
    final NewUserActivity activity;
    final int rewardType;

    NewUserRewardSubscriber(NewUserActivity activity, Context context, int rewardType) {
        super(context);
        this.activity = activity;
        this.rewardType = rewardType;
    }

    @Override
    public void onSuccess(String s) {
        Gson gson = new Gson();
        BaseResult baseResult = gson.fromJson(s, BaseResult.class);
        // The instanceof test also rejects null, so the unboxing cast only runs on a Double. Any
        // other value, such as 2.0 or a string, falls to the else branch.
        if (baseResult.getData() instanceof Double && 1 == (Double) baseResult.getData()) {
            // A rewardType outside 1 to 5 matches no case, so no toast is shown, but
            // getDataFromServer still runs.
            switch (rewardType) {
                case 1:
                    activity.showToast("\u83b7\u5f970.3\u5143\u5956\u52b1");
                    break;
                case 2:
                    activity.showToast("\u83b7\u5f970.5\u5143\u5956\u52b1");
                    break;
                case 3:
                    activity.showToast("\u83b7\u5f971\u5143\u5956\u52b1");
                    break;
                case 4:
                    activity.showToast("\u83b7\u5f971.5\u5143\u5956\u52b1");
                    break;
                case 5:
                    activity.showToast("\u83b7\u5f972\u5143\u5956\u52b1");
                    break;
            }
            activity.getDataFromServer();
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }
}
