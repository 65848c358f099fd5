/*
 * Opens TaskUserInfoActivity for the tapped row of the MyFocusFragment user list, passing that
 * user's UID as the string extra "id".
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.activity.TaskUserInfoActivity;

class FollowUserItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final MyFocusFragment fragment;

  FollowUserItemClickListener(MyFocusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // position indexes fragment.users directly, so the adapter rows must stay in step with that
    // list; appending "" turns the UID into its text form.
    Router.newIntent(fragment.context).putString("id", fragment.users.get(position).getUID() + "").to(TaskUserInfoActivity.class).launch();
  }
}
