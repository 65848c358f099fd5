/*
 * Binds the step-posting activity's views: the constructor finds the add-step layout, the step
 * list and two buttons in the source view, stores them in the activity's fields and puts a click
 * listener on the three clickable ones. unbind undoes this in reverse by nulling those fields and
 * detaching the listeners through the binding's own view references.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskPostStepActivity_ViewBinding<T extends TaskPostStepActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TaskPostStepActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws with this description text when the id is missing from the layout,
    // so a removed or renamed id fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.addStep, "field 'addStep' and method 'onViewClicked'");
    target.addStep = Utils.castView(view, R.id.addStep, "field 'addStep'", LinearLayout.class);
    // The binding keeps its own reference because unbind has to reach this view after the
    // activity's field has been nulled.
    addStepView = view;
    // Each listener gets both this binding and the activity.
    view.setOnClickListener(new TaskPostStepClickListener(this, target));
    target.stepList = Utils.findRequiredViewAsType(source, R.id.stepList, "field 'stepList'", PRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.demoBtn, "field 'demoBtn' and method 'onViewClicked'");
    target.demoBtn = Utils.castView(view, R.id.demoBtn, "field 'demoBtn'", Button.class);
    demoBtnView = view;
    view.setOnClickListener(new TaskPostStepClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.postBtn, "field 'postBtn' and method 'onViewClicked'");
    target.postBtn = Utils.castView(view, R.id.postBtn, "field 'postBtn'", Button.class);
    postBtnView = view;
    view.setOnClickListener(new TaskPostStepTapListener(this, target));
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before super.unbind() so the fields below can still be
    // cleared whatever the base class does with its shared reference.
    T target = this.target;
    super.unbind();

    target.addStep = null;
    target.stepList = null;
    target.demoBtn = null;
    target.postBtn = null;

    addStepView.setOnClickListener(null);
    addStepView = null;
    demoBtnView.setOnClickListener(null);
    demoBtnView = null;
    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }

  private View addStepView;

  private View demoBtnView;

  private View postBtnView;

}
