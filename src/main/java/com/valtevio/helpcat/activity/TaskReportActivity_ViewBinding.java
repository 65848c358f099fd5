/*
 * Binds the report list's header views: the constructor stores the title text, two tab radio
 * buttons, their radio group, the app bar and the toolbar in the activity's fields, and unbind
 * nulls those six fields. No click listeners are attached here; the activity installs its own tab
 * and navigation listeners.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskReportActivity_ViewBinding<T extends TaskReportActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TaskReportActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws, quoting its description, if the id is missing or the view has a
    // different type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.tabBeReported = Utils.findRequiredViewAsType(source, R.id.tabBeReported, "field 'tabBeReported'", RadioButton.class);
    target.tabReporter = Utils.findRequiredViewAsType(source, R.id.tabReporter, "field 'tabReporter'", RadioButton.class);
    target.tabReportGroup = Utils.findRequiredViewAsType(source, R.id.tabReportGroup, "field 'tabReportGroup'", RadioGroup.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBar'", AppBarLayout.class);
    target.mytoolbar = Utils.findRequiredViewAsType(source, R.id.mytoolbar, "field 'mytoolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The activity is kept in a local before super.unbind() so its six fields can still be nulled
    // afterwards.
    T target = this.target;
    super.unbind();

    target.titleName = null;
    target.tabBeReported = null;
    target.tabReporter = null;
    target.tabReportGroup = null;
    target.mAppBar = null;
    target.mytoolbar = null;
  }
}
