/*
 * Binds TaskPostBaseActivity's views from the given root into its fields and attaches click
 * listeners to four of them. Each listener is built from this binding and the target. unbind sets
 * every field to null and removes those four listeners.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskPostBaseActivity_ViewBinding<T extends TaskPostBaseActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The four clickable views are kept here because unbind must remove their listeners after the
   * target's fields are cleared.
   */
  private View clearCacheView;

  private View taskSubmitLimitView;

  private View taskAuditLimitView;

  private View nextStepView;

  @UiThread
  public TaskPostBaseActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Found as a plain View first so the same instance can be cast into the field and kept for
    // unbinding. The description names both the field and the handler in any missing-view error.
    view = Utils.findRequiredView(source, R.id.clearCache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clearCache, "field 'clearCache'", TextView.class);
    clearCacheView = view;
    view.setOnClickListener(new TaskPostBaseClickListener(this, target));
    target.taskClass = Utils.findRequiredViewAsType(source, R.id.taskClass, "field 'taskClass'", EditText.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", EditText.class);
    target.taskText = Utils.findRequiredViewAsType(source, R.id.taskText, "field 'taskText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.taskSubmitLimit, "field 'taskSubmitLimit' and method 'onViewClicked'");
    target.taskSubmitLimit = Utils.castView(view, R.id.taskSubmitLimit, "field 'taskSubmitLimit'", TextView.class);
    taskSubmitLimitView = view;
    view.setOnClickListener(new TaskPostBaseSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.taskAuditLimit, "field 'taskAuditLimit' and method 'onViewClicked'");
    target.taskAuditLimit = Utils.castView(view, R.id.taskAuditLimit, "field 'taskAuditLimit'", TextView.class);
    taskAuditLimitView = view;
    view.setOnClickListener(new TaskPostBaseThirdClickListener(this, target));
    target.repeatYes = Utils.findRequiredViewAsType(source, R.id.repeatYes, "field 'repeatYes'", RadioButton.class);
    target.repeatNo = Utils.findRequiredViewAsType(source, R.id.repeatNo, "field 'repeatNo'", RadioButton.class);
    target.repeatGroup = Utils.findRequiredViewAsType(source, R.id.repeatGroup, "field 'repeatGroup'", RadioGroup.class);
    target.taskDeposit = Utils.findRequiredViewAsType(source, R.id.taskDeposit, "field 'taskDeposit'", EditText.class);
    // Bound like the other fields but given no click listener.
    target.taskEndTime = Utils.findRequiredViewAsType(source, R.id.taskEndTime, "field 'taskEndTime'", TextView.class);
    target.taskReward = Utils.findRequiredViewAsType(source, R.id.taskReward, "field 'taskReward'", EditText.class);
    target.taskNum = Utils.findRequiredViewAsType(source, R.id.taskNum, "field 'taskNum'", EditText.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.moneyTotal, "field 'moneyTotal'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new TaskPostBaseFourthClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can be cleared after the parent's cleanup.
    T target = this.target;
    super.unbind();

    target.clearCache = null;
    target.taskClass = null;
    target.taskTitle = null;
    target.taskText = null;
    target.taskSubmitLimit = null;
    target.taskAuditLimit = null;
    target.repeatYes = null;
    target.repeatNo = null;
    target.repeatGroup = null;
    target.taskDeposit = null;
    target.taskEndTime = null;
    target.taskReward = null;
    target.taskNum = null;
    target.moneyTotal = null;
    target.mScrollView = null;
    target.nextStep = null;

    // Detaching the listeners and dropping the references means no view keeps the listener, and
    // through it the binding and activity, alive.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    taskSubmitLimitView.setOnClickListener(null);
    taskSubmitLimitView = null;
    taskAuditLimitView.setOnClickListener(null);
    taskAuditLimitView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
