/*
 * Binds the task list activity's views and its click handling. Six clickable views are each looked
 * up as required, cast into their activity field, kept in a private field and given their own
 * listener object, built with this binding and the target. The order radio group is bound without
 * a listener. On unbind the activity fields are set to null first, then each kept view has its
 * listener removed and is dropped, so the views' listeners no longer hold the target.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskListActivity_ViewBinding<T extends TaskListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can clear the click listener even after the activity field has been set to
   * null. The five fields below serve the same purpose for their views.
   */
  private View viewPublishTv;
  
  private View viewOrderByAll;
  
  private View viewOrderByTime;
  
  private View viewOrderByCredit;
  
  private View viewOrderByReward;
  
  private View viewOrderSimple;

  @UiThread
  public TaskListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The lookup fails at bind time if the view is absent from the layout. The description names
    // both the field and the click method for that failure message.
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", ImageView.class);
    viewPublishTv = view;
    view.setOnClickListener(new TaskListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.orderByAll, "field 'orderByAll' and method 'onViewClicked'");
    target.orderByAll = Utils.castView(view, R.id.orderByAll, "field 'orderByAll'", RadioButton.class);
    viewOrderByAll = view;
    view.setOnClickListener(new TaskListBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.orderByTime, "field 'orderByTime' and method 'onViewClicked'");
    target.orderByTime = Utils.castView(view, R.id.orderByTime, "field 'orderByTime'", RadioButton.class);
    viewOrderByTime = view;
    view.setOnClickListener(new TaskListBindingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.orderByCredit, "field 'orderByCredit' and method 'onViewClicked'");
    target.orderByCredit = Utils.castView(view, R.id.orderByCredit, "field 'orderByCredit'", RadioButton.class);
    viewOrderByCredit = view;
    view.setOnClickListener(new TaskListClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.orderByReward, "field 'orderByReward' and method 'onViewClicked'");
    target.orderByReward = Utils.castView(view, R.id.orderByReward, "field 'orderByReward'", RadioButton.class);
    viewOrderByReward = view;
    view.setOnClickListener(new TaskListClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.orderSimple, "field 'orderSimple' and method 'onViewClicked'");
    target.orderSimple = Utils.castView(view, R.id.orderSimple, "field 'orderSimple'", RadioButton.class);
    viewOrderSimple = view;
    view.setOnClickListener(new TaskListClickListenerThree(this, target));
    // Bound as a field only, with no listener set on the group itself.
    target.taskOrderGroup = Utils.findRequiredViewAsType(source, R.id.taskOrderGroup, "field 'taskOrderGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Captured before the base unbind runs so that the fields can be cleared afterwards.
    T target = this.target;

    super.unbind();
    target.publishTv = null;
    target.orderByAll = null;
    target.orderByTime = null;
    target.orderByCredit = null;
    target.orderByReward = null;
    target.orderSimple = null;
    target.taskOrderGroup = null;
    // Listeners are removed through the kept views, because the activity fields are already null
    // at this point.
    viewPublishTv.setOnClickListener(null);
    viewPublishTv = null;

    viewOrderByAll.setOnClickListener(null);
    viewOrderByAll = null;

    viewOrderByTime.setOnClickListener(null);
    viewOrderByTime = null;

    viewOrderByCredit.setOnClickListener(null);
    viewOrderByCredit = null;

    viewOrderByReward.setOnClickListener(null);
    viewOrderByReward = null;

    viewOrderSimple.setOnClickListener(null);
    viewOrderSimple = null;

  }
}
