/*
 * Handles a string response for Vip2Fragment: the response is parsed as a BaseResult and either
 * confirmed with a toast and a data reload, or answered with the server's message.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class VipOpenSubscriber extends MyProgressSubscriber<String> {
    final Vip2Fragment vipFragment;

    VipOpenSubscriber(Vip2Fragment vipFragment, Context c) {
        super(c);
        this.vipFragment = vipFragment;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult result = JSON.parseObject(s, BaseResult.class);
        // Success is a data value of 1. Missing or non-Integer data is treated as a failure.
        if (Integer.valueOf(1).equals(result.getData())) {
            vipFragment.showToast("开通成功");
            // Reloads after the toast so the fragment shows the state that follows the change.
            vipFragment.getDataFromServer();
        } else {
            // On failure the server's own msg text is shown as the toast.
            vipFragment.showToast(result.getMsg());
        }
    }
}
