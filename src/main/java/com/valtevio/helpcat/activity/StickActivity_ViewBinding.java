/*
 * Binds StickActivity's seven view fields to its layout. Taps on the task selector, cancel and
 * confirm views go to onViewClicked, which branches on the view id. These three clickable views
 * are also held in private fields, so unbind() can detach their listeners after clearing the
 * activity's fields.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class StickActivity_ViewBinding<T extends StickActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only for unbind(), where the click listener is removed from this view.
   */
  private View llSelectTaskView;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public StickActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTaskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tvTaskname'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_task, "field 'llSelectTask' and method 'onViewClicked'");
    target.llSelectTask = Utils.castView(view, R.id.ll_select_task, "field 'llSelectTask'", RelativeLayout.class);
    llSelectTaskView = view;
    // Debounced so that rapid repeat taps are filtered out before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy taken before super.unbind(), so the clears below do not depend on this.target
    // after that call.
    T target = this.target;
    super.unbind();
    target.tvLocation = null;
    target.tvTaskname = null;
    target.llSelectTask = null;
    target.tvPrice = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvRule = null;

    // Listeners are detached after the fields are cleared, using the views still held in the
    // private fields.
    llSelectTaskView.setOnClickListener(null);
    llSelectTaskView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
