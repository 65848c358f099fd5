/*
 * Binds StickManageActivity's date and show-time labels and its two PRecyclerView grids to layout
 * views, with no click handlers. unbind() nulls all four fields after the base unbind.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class StickManageActivity_ViewBinding<T extends StickManageActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public StickManageActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A missing id or a wrong view class makes the lookup throw with the field name in the
    // message, so after binding each of these fields holds a view.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", PRecyclerView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", PRecyclerView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.tvDate = null;
    target.rvHome = null;
    target.rvTask = null;
    target.tvShowTime = null;
  }
}
