/*
 * Connects SetRefreshActivity's view fields to the inflated layout and sends its seven clickable
 * views to one handler. The constructor looks up each view by id in source, casts it to the
 * field's type and assigns it to the target. Each clickable view also gets a debouncing listener
 * that calls target.onViewClicked with the clicked view, and is saved in a private field. unbind
 * undoes this: it clears every target field, then detaches the seven listeners through those saved
 * views. So the constructor must run before unbind, and unbind can run only once, because it nulls
 * the views it dereferences.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class SetRefreshActivity_ViewBinding<T extends SetRefreshActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These fields exist only so unbind can remove the back button's listener; the six View fields
   * below serve the same purpose for their own views.
   */
  private View backIvView;

  private View llSelectTaskView;

  private View llStartTimeView;

  private View llEndTimeView;

  private View llFrequencyView;

  private View rlPayView;

  private View btnConfirmView;

  @UiThread
  public SetRefreshActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView; each typed lookup below makes the
    // same check against its own class.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced click has
    // been re-enabled on the next frame, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this same method with the clicked view, so the target can tell
        // the sources apart only by that view.
        target.onViewClicked(v);
      }
    });
    target.mytitleBar = Utils.findRequiredViewAsType(source, R.id.mytitleBar, "field 'mytitleBar'", LinearLayout.class);
    target.tvTaskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tvTaskname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_task, "field 'llSelectTask' and method 'onViewClicked'");
    target.llSelectTask = Utils.castView(view, R.id.ll_select_task, "field 'llSelectTask'", LinearLayout.class);
    llSelectTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_frequency, "field 'llFrequency' and method 'onViewClicked'");
    target.llFrequency = Utils.castView(view, R.id.ll_frequency, "field 'llFrequency'", LinearLayout.class);
    llFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here through tvRefreshNum get fields only, with no click handling.
    target.rbTrue = Utils.findRequiredViewAsType(source, R.id.rb_true, "field 'rbTrue'", RadioButton.class);
    target.rbFalse = Utils.findRequiredViewAsType(source, R.id.rb_false, "field 'rbFalse'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tvRefreshNum = Utils.findRequiredViewAsType(source, R.id.tv_refresh_num, "field 'tvRefreshNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", SuperTextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyetRefresh = Utils.findRequiredViewAsType(source, R.id.ll_yet_refresh, "field 'llyetRefresh'", RelativeLayout.class);
    target.tvYetRrefreshNum = Utils.findRequiredViewAsType(source, R.id.tv_yet_refresh_num, "field 'tvYetRrefreshNum'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind, so the clearing below still has it whatever
    // the base class does to this.target.
    T target = this.target;
    super.unbind();

    // Nulling each field drops the activity's references to views of the torn-down layout; using
    // any of these fields after unbind throws NullPointerException.
    target.topView = null;
    target.backIv = null;
    target.mytitleBar = null;
    target.tvTaskname = null;
    target.llSelectTask = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvFrequency = null;
    target.llFrequency = null;
    target.rbTrue = null;
    target.rbFalse = null;
    target.radioGroup = null;
    target.ll1 = null;
    target.tvRefreshNum = null;
    target.rlPay = null;
    target.ll2 = null;
    target.hint = null;
    target.btnConfirm = null;
    target.llyetRefresh = null;
    target.tvYetRrefreshNum = null;
    target.toolbarTitle = null;

    // Removing the listener matters because each anonymous listener captures target. The saved
    // view is then nulled, so this step needs the constructor's references and works only on the
    // first unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    llSelectTaskView.setOnClickListener(null);
    llSelectTaskView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    llFrequencyView.setOnClickListener(null);
    llFrequencyView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
