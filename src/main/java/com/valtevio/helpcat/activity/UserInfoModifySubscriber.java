/*
 * Handles the reply to a profile change. Gson parses it into BaseResult; a numeric data value of 1
 * shows a success toast and reloads the user info, otherwise the server message is shown.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class UserInfoModifySubscriber extends MyProgressSubscriber<String> {

    UserInfoModifySubscriber(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        BaseResult result = gson.fromJson(response, BaseResult.class);
        Object data = result.getData();
        // instanceof Number accepts any numeric type and rejects null or non-numbers, so the cast
        // cannot fail.
        if (data instanceof Number && 1.0 == ((Number) data).doubleValue()) {
            activity.showToast("修改成功");
            activity.getDataFromServer();
        } else {
            activity.showToast(result.getMsg());
        }
    }

    private final UserInfoActivity activity;
}
