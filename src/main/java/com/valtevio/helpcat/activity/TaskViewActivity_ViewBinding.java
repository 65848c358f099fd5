/*
 * Binds the task detail screen's toolbar, title, pull-to-refresh recycler, floating button,
 * circular percent view and time control layout into the activity's fields. None of them gets a
 * click listener here, so unbind only nulls the six fields after the parent unbind. A missing id
 * or a wrong view type makes binding fail when the binding is constructed.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.CirclePercentView;

public class TaskViewActivity_ViewBinding<T extends TaskViewActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TaskViewActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mytoolbar = Utils.findRequiredViewAsType(source, R.id.mytoolbar, "field 'mytoolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.taskRecycle = Utils.findRequiredViewAsType(source, R.id.taskRecycle, "field 'taskRecycle'", PRecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.circlepercentview = Utils.findRequiredViewAsType(source, R.id.circlepercentview, "field 'circlepercentview'", CirclePercentView.class);
    // The layout id time_control is stored in the camel-cased field timeControl; the id, field and
    // type must stay in step with the layout.
    target.timeControl = Utils.findRequiredViewAsType(source, R.id.time_control, "field 'timeControl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mytoolbar = null;
    target.titleName = null;
    target.taskRecycle = null;
    target.fab = null;
    target.circlepercentview = null;
    target.timeControl = null;
  }
}
