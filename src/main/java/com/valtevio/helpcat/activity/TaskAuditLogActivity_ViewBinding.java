/*
 * Looks up the required tabMain tab layout and puts it into the activity's field, failing at bind
 * time if the view is missing, and clears that field again on unbind.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskAuditLogActivity_ViewBinding<T extends TaskAuditLogActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TaskAuditLogActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tabMain, "field 'tabMain'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local variable so that its field can still be set to null after the
    // base unbind has run.
    T target = this.target;

    super.unbind();
    target.tabMain = null;
  }
}
