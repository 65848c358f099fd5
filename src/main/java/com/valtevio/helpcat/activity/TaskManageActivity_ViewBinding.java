/*
 * Looks up each required view of a TaskManageActivity by id, casts it and stores it in the
 * matching field; a missing view or the wrong type fails at this point. The fab, tv_stick and
 * rl_wx_gz views each get a click listener that receives both this binding and the target. The
 * views are also kept here so that unbind can detach those listeners and clear every field.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskManageActivity_ViewBinding<T extends TaskManageActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views held only so unbind can remove the click listeners set in the constructor.
   */
  private View fabView;

  private View tvStickView;

  private View wxGzView;

  @UiThread
  public TaskManageActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each clickable view: it is found first, cast into the target field, stored, and
    // then given its listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.tabTaskING = Utils.findRequiredViewAsType(source, R.id.tabTaskING, "field 'tabTaskING'", RadioButton.class);
    target.tabTaskYES = Utils.findRequiredViewAsType(source, R.id.tabTaskYES, "field 'tabTaskYES'", RadioButton.class);
    target.tabTaskNO = Utils.findRequiredViewAsType(source, R.id.tabTaskNO, "field 'tabTaskNO'", RadioButton.class);
    target.tabTaskGroup = Utils.findRequiredViewAsType(source, R.id.tabTaskGroup, "field 'tabTaskGroup'", RadioGroup.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBar'", AppBarLayout.class);
    target.mytoolbar = Utils.findRequiredViewAsType(source, R.id.mytoolbar, "field 'mytoolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new TaskManageFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_stick, "field 'tvStick' and method 'onViewClicked'");
    target.tvStick = Utils.castView(view, R.id.tv_stick, "field 'tvStick'", TextView.class);
    tvStickView = view;
    view.setOnClickListener(new TaskManageSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_wx_gz, "field 'rl_wx_gz' and method 'onViewClicked'");
    target.rl_wx_gz = Utils.castView(view, R.id.rl_wx_gz, "field 'rl_wx_gz'", RelativeLayout.class);
    wxGzView = view;
    view.setOnClickListener(new TaskManageClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() runs, and the base class releases its own bindings
    // first.
    T target = this.target;
    super.unbind();

    target.titleName = null;
    target.tabTaskING = null;
    target.tabTaskYES = null;
    target.tabTaskNO = null;
    target.tabTaskGroup = null;
    target.mAppBar = null;
    target.mytoolbar = null;
    target.fab = null;
    target.tvStick = null;
    target.rl_wx_gz = null;

    // Each listener is removed before its stored view is dropped, so the views no longer refer to
    // this binding or the target.
    fabView.setOnClickListener(null);
    fabView = null;
    tvStickView.setOnClickListener(null);
    tvStickView = null;
    wxGzView.setOnClickListener(null);
    wxGzView = null;
  }
}
