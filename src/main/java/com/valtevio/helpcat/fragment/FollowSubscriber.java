/*
 * Turns the server's integer reply to a follow or unfollow request into feedback on a
 * MyFocusFragment: a reply of 1 shows a toast and reloads the fragment's data, and any other reply
 * shows a failure toast.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.net.MyProgressSubscriber;

class FollowSubscriber extends MyProgressSubscriber<Integer> {
    final boolean isFollowing;
    final MyFocusFragment focusFragment;

    FollowSubscriber(MyFocusFragment fragment, Context context, boolean following) {
        super(context);
        this.focusFragment = fragment;
        this.isFollowing = following;
    }

    @Override
    public void onSuccess(Integer num) {
        // Only exactly 1 counts as success; isFollowing picks the message, so true selects the
        // first text and false the second, while 0 or any other number skips the reload.
        if (num.intValue() == 1) {
            this.focusFragment.showToast(this.isFollowing ? "取消关注" : "关注成功");
            this.focusFragment.getDataFromServer();
            return;
        }
        this.focusFragment.showToast("关注失败!");
    }
}
