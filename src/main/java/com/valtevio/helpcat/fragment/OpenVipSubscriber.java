/*
 * Handles the server reply to a VIP opening request for Vip1Fragment. The raw JSON string is
 * parsed into BaseResult. On success it shows a toast and reloads the fragment's data; otherwise
 * it toasts the server's message.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class OpenVipSubscriber extends MyProgressSubscriber<String> {
    final Vip1Fragment fragment;

    OpenVipSubscriber(Vip1Fragment vip1Fragment, Context context) {
        super(context);
        fragment = vip1Fragment;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult result = JSON.parseObject(s, BaseResult.class);
        // Success is data equal to 1; missing or non-Integer data is treated as a failure.
        if (Integer.valueOf(1).equals(result.getData())) {
            fragment.showToast("开通成功");
            // Reloading makes the fragment show the membership state that follows the opening.
            fragment.getDataFromServer();
        } else {
            fragment.showToast(result.getMsg());
        }
    }
}
