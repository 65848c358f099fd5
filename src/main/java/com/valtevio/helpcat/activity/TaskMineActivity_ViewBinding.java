/*
 * Looks up seven views of the task-list screen from the given root and stores them in the
 * activity's fields, after the parent binding has bound its own views. unbind later sets the same
 * seven fields to null, so the activity keeps no view references after teardown.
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

public class TaskMineActivity_ViewBinding<T extends TaskMineActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TaskMineActivity_ViewBinding(T target, View source) {
    super(target, source);

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type, so a layout mismatch fails here during binding rather than later.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.tabTaskING = Utils.findRequiredViewAsType(source, R.id.tabTaskING, "field 'tabTaskING'", RadioButton.class);
    target.tabTaskYES = Utils.findRequiredViewAsType(source, R.id.tabTaskYES, "field 'tabTaskYES'", RadioButton.class);
    target.tabTaskNO = Utils.findRequiredViewAsType(source, R.id.tabTaskNO, "field 'tabTaskNO'", RadioButton.class);
    target.tabTaskGroup = Utils.findRequiredViewAsType(source, R.id.tabTaskGroup, "field 'tabTaskGroup'", RadioGroup.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBar'", AppBarLayout.class);
    target.mytoolbar = Utils.findRequiredViewAsType(source, R.id.mytoolbar, "field 'mytoolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the target's fields can still be cleared after the parent has
    // finished its own cleanup.
    T target = this.target;
    super.unbind();

    target.titleName = null;
    target.tabTaskING = null;
    target.tabTaskYES = null;
    target.tabTaskNO = null;
    target.tabTaskGroup = null;
    target.mAppBar = null;
    target.mytoolbar = null;
  }
}
