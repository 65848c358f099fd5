/*
 * Handles the result of a follow or unfollow request made from AttentionFragment.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.net.MyProgressSubscriber;

class FollowSubscriber2 extends MyProgressSubscriber<Integer> {
    final AttentionFragment fragment;
    final boolean cancel;

    FollowSubscriber2(AttentionFragment attentionFragment, Context context, boolean flag) {
        super(context);
        fragment = attentionFragment;
        cancel = flag;
    }

    @Override
    public void onSuccess(Integer integer) {
        // On 1, cancel picks the unfollow or follow toast and the list is refreshed; any other
        // value shows the failure toast without refreshing.
        if(integer.intValue() == 1) {
            fragment.showToast(cancel ? "\u53D6\u6D88\u5173\u6CE8" : "\u5173\u6CE8\u6210\u529F");
            fragment.refresh();
        } else {
            fragment.showToast("\u5173\u6CE8\u5931\u8D25!");
        }
    }
}
