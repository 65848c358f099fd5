/*
 * Binds GsouAuthActivity's six view fields from the inflated layout after the base binding has
 * run. Each butterknife lookup throws if the id is missing or the view has the wrong type. unbind
 * runs the base unbind and then nulls the same six fields, so the activity no longer holds its
 * views.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class GsouAuthActivity_ViewBinding<T extends GsouAuthActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public GsouAuthActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The description string names the field in the error that is raised when the lookup fails.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.mytoolbar = Utils.findRequiredViewAsType(source, R.id.mytoolbar, "field 'mytoolbar'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBar'", AppBarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken before super.unbind, and the fields are then cleared through it.
    T target = this.target;

    super.unbind();

    target.tablayout = null;
    target.mytoolbar = null;
    target.mAppBar = null;
    target.llTop = null;
    target.recyclerview = null;
    target.swiperefreshlayout = null;
  }
}
