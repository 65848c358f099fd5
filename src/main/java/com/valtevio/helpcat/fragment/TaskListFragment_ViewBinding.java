/*
 * Binds TaskListFragment's views from the inflated layout and undoes the binding in unbind. The
 * constructor finds each of the seven clickable views, casts it into the target's field, keeps it
 * in a private field and gives it its own click listener. taskOrderGroup and tablayout are bound
 * only as fields, with no listener. unbind runs the base unbind, nulls every target field, then
 * clears each stored view's listener and drops the view.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseListFragment_ViewBinding;

public class TaskListFragment_ViewBinding<T extends TaskListFragment> extends BaseListFragment_ViewBinding<T> {
  /**
   * Each stored view is the one given a listener in the constructor, kept so unbind can remove
   * that listener.
   */
  private View publishView;
  private View orderAllView;
  private View orderTimeView;
  private View orderCreditView;
  private View orderRewardView;
  private View orderSimpleView;
  private View tvTopView;

  @UiThread
  public TaskListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every bound id must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", ImageView.class);
    publishView = view;
    // Each clickable view gets a separate listener object built with this binding and the target.
    view.setOnClickListener(new TaskListFragmentClick1(this, target));
    view = Utils.findRequiredView(source, R.id.orderByAll, "field 'orderByAll' and method 'onViewClicked'");
    target.orderByAll = Utils.castView(view, R.id.orderByAll, "field 'orderByAll'", TextView.class);
    orderAllView = view;
    view.setOnClickListener(new TaskListFragmentClick2(this, target));
    view = Utils.findRequiredView(source, R.id.orderByTime, "field 'orderByTime' and method 'onViewClicked'");
    target.orderByTime = Utils.castView(view, R.id.orderByTime, "field 'orderByTime'", RadioButton.class);
    orderTimeView = view;
    view.setOnClickListener(new TaskListFragmentClick3(this, target));
    view = Utils.findRequiredView(source, R.id.orderByCredit, "field 'orderByCredit' and method 'onViewClicked'");
    target.orderByCredit = Utils.castView(view, R.id.orderByCredit, "field 'orderByCredit'", RadioButton.class);
    orderCreditView = view;
    view.setOnClickListener(new TaskListFragmentClick4(this, target));
    view = Utils.findRequiredView(source, R.id.orderByReward, "field 'orderByReward' and method 'onViewClicked'");
    target.orderByReward = Utils.castView(view, R.id.orderByReward, "field 'orderByReward'", RadioButton.class);
    orderRewardView = view;
    view.setOnClickListener(new TaskListFragmentClick5(this, target));
    view = Utils.findRequiredView(source, R.id.orderSimple, "field 'orderSimple' and method 'onViewClicked'");
    target.orderSimple = Utils.castView(view, R.id.orderSimple, "field 'orderSimple'", RadioButton.class);
    orderSimpleView = view;
    view.setOnClickListener(new TaskListFragmentClick6(this, target));
    // Fetched and cast in one step because it has no click handler to attach.
    target.taskOrderGroup = Utils.findRequiredViewAsType(source, R.id.taskOrderGroup, "field 'taskOrderGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", ImageView.class);
    tvTopView = view;
    view.setOnClickListener(new TaskListFragmentClick7(this, target));
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for the nulling below, whatever super.unbind does
    // to this.target.
    T target = this.target;

    super.unbind();

    target.publishTv = null;
    target.orderByAll = null;
    target.orderByTime = null;
    target.orderByCredit = null;
    target.orderByReward = null;
    target.orderSimple = null;
    target.taskOrderGroup = null;
    target.tvTop = null;
    target.tablayout = null;

    // Removing the listeners cuts the link from the views back to this binding and the fragment;
    // the view fields are then nulled so a second unbind here would fail with a null reference.
    publishView.setOnClickListener(null);
    publishView = null;
    orderAllView.setOnClickListener(null);
    orderAllView = null;
    orderTimeView.setOnClickListener(null);
    orderTimeView = null;
    orderCreditView.setOnClickListener(null);
    orderCreditView = null;
    orderRewardView.setOnClickListener(null);
    orderRewardView = null;
    orderSimpleView.setOnClickListener(null);
    orderSimpleView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
  }
}
