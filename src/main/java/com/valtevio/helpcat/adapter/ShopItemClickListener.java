/*
 * Item click handler for a shop row's nested task list: the clicked position indexes the bean's
 * focus task list, and that task's id is passed as the extra id when opening TaskViewActivity.
 */
package com.valtevio.helpcat.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.bean.FollowUserBean;

class ShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ShopAdapter adapter;

    final FollowUserBean.TopsBean bean;

     ShopItemClickListener(ShopAdapter adapter, FollowUserBean.TopsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override public void onItemClick(BaseQuickAdapter adp, View v, int position) {
        // The adapter's context must be an Activity for this cast to succeed.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) adapter.mContext)
                .putInt("id",bean.getFocusTs().get(position).getTaskID())
                .to(TaskViewActivity.class).launch();

    }
}
