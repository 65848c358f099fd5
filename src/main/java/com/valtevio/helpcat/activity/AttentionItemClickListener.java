/*
 * Opens the user-info screen for the followed user tapped in the list. The user comes from the
 * activity's followUsers list at the tapped position, so adapter positions must match that list's
 * indices.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 关注用户列表项点击监听器
 */
class AttentionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AttentionActivity activity;

    AttentionItemClickListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The numeric UID is turned into a string before it is passed as the "id" extra.
        Router.newIntent(activity.activity)
                .putString("id", "" + activity.followUsers.get(position).getUID())
                .to(TaskUserInfoActivity.class).launch();
    }
}
