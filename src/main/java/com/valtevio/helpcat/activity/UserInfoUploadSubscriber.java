package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * Parses the upload response and treats a data value of 1 as success, which refreshes the profile
 * from the server; anything else shows the server message.
 */
class UserInfoUploadSubscriber extends MyProgressSubscriber<String> {
    UserInfoUploadSubscriber(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult baseResult = new Gson().fromJson(s, BaseResult.class);
        // Gson maps bare JSON numbers in an Object field to Double, hence the cast; a missing data
        // field gives null, which counts as failure.
        Double flag = (Double) baseResult.getData();
        if (flag != null && 1 == flag) {
            activity.showToast("上传成功");
            activity.getDataFromServer();
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }
    final UserInfoActivity activity;
}
