/*
 * Opens TaskViewActivity for a tapped row of the home fragment's stick adapter, reading the task
 * directly from that adapter's data list at the click position.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.activity.TaskViewActivity;

class HomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final HomeFragment homeFragment;

    HomeItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the row up twice by the same position: once for the "id" extra and once for the
        // "browse" extra taken from getIsMPV.
        Router.newIntent(homeFragment.context)
                .putInt("id", homeFragment.stickAdapter.getData().get(position).getTaskID())
                .putInt("browse", homeFragment.stickAdapter.getData().get(position).getIsMPV())
                .to(TaskViewActivity.class)
                .launch();
    }
}
