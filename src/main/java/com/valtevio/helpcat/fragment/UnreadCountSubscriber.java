/*
 * Handles the unread-count response for the profile fragment. The result's data is a JSON array of
 * two counts: the first drives the task badge and the second the post badge. Each badge shows its
 * number when the count is positive and is hidden otherwise.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class UnreadCountSubscriber extends MyProgressSubscriber<String> {

    final MyFragment fragment;

    UnreadCountSubscriber(MyFragment fragment, Context c) {
        super(c);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        BaseResult dataBean = JSON.parseObject(data, BaseResult.class);
        JSONArray array = (JSONArray) dataBean.getData();
        // Example: data [3, 0] shows "3" on taskDot and hides postDot.
        int postCount = array.getInteger(0);
        int cmtCount = array.getInteger(1);
        if (postCount > 0) {
            fragment.taskDot.setVisibility(View.VISIBLE);
            fragment.taskDot.setText("" + postCount);
        } else {
            fragment.taskDot.setVisibility(View.GONE);
        }
        if (cmtCount > 0) {
            fragment.postDot.setVisibility(View.VISIBLE);
            fragment.postDot.setText("" + cmtCount);
        } else {
            fragment.postDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
