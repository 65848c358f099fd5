/*
 * Binds the task-publishing activity's form: the constructor finds about thirty views in the
 * source view (text inputs, radio groups and buttons, a checkbox, lists and layouts), casts each
 * to the type the activity's field expects, and attaches a separate click listener to nine of
 * them. For each clickable view the binding also keeps a raw reference, so unbind can detach the
 * listener after it has nulled every activity field. The constructor must run on the UI thread
 * with a fully inflated layout, because every lookup is required.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it, and the base
 * binding handles whatever that base class binds.
 */
public class TaskPublishActivity_ViewBinding<T extends TaskPublishActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TaskPublishActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // This lookup both fetches and casts the view: findRequiredView throws, quoting the
    // description, if the id is absent, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    tvExplainView = view;
    view.setOnClickListener(new TaskPublishBindingClickListener(this, target));
    // Views that only need a field and no listener are fetched and cast in one call, and the same
    // missing-id and wrong-type checks apply.
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.taskClass = Utils.findRequiredViewAsType(source, R.id.taskClass, "field 'taskClass'", EditText.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", EditText.class);
    target.taskText = Utils.findRequiredViewAsType(source, R.id.taskText, "field 'taskText'", EditText.class);
    target.taskDeposit = Utils.findRequiredViewAsType(source, R.id.taskDeposit, "field 'taskDeposit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.taskSubmitLimit, "field 'taskSubmitLimit' and method 'onViewClicked'");
    target.taskSubmitLimit = Utils.castView(view, R.id.taskSubmitLimit, "field 'taskSubmitLimit'", TextView.class);
    taskSubmitLimitView = view;
    view.setOnClickListener(new TaskPublishClickListener2(this, target));
    target.taskAuditLimit = Utils.findRequiredViewAsType(source, R.id.taskAuditLimit, "field 'taskAuditLimit'", TextView.class);
    // The field-to-id pairing is crossed by name: repeatYes takes the view with id rb_more and
    // repeatNo the view with id rb_one, so editing either id changes which button each field sees.
    target.repeatYes = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'repeatYes'", RadioButton.class);
    target.repeatNo = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'repeatNo'", RadioButton.class);
    target.taskReward = Utils.findRequiredViewAsType(source, R.id.taskReward, "field 'taskReward'", EditText.class);
    target.taskNum = Utils.findRequiredViewAsType(source, R.id.taskNum, "field 'taskNum'", EditText.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.moneyTotal, "field 'moneyTotal'", EditText.class);
    target.showPrice = Utils.findRequiredViewAsType(source, R.id.showPrice, "field 'showPrice'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    // The rvStepList field is bound to the id stepList, the same id the step-posting screen uses
    // for its own list.
    target.rvStepList = Utils.findRequiredViewAsType(source, R.id.stepList, "field 'rvStepList'", PRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addStep, "field 'addStep' and method 'onViewClicked'");
    // addStep is cast to SuperTextView here, while the step-posting binding casts an addStep view
    // to LinearLayout, so each binding has to match its own layout's widget type.
    target.addStep = Utils.castView(view, R.id.addStep, "field 'addStep'", SuperTextView.class);
    addStepView = view;
    view.setOnClickListener(new TaskPublishSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    // The rule checkbox gets a click listener rather than a checked-change listener, so the
    // listener runs on each tap whether or not the checked state changes.
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", CheckBox.class);
    tvRuleView = view;
    view.setOnClickListener(new TaskPublishThirdClickListener(this, target));
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.demoBtn, "field 'demoBtn' and method 'onViewClicked'");
    target.demoBtn = Utils.castView(view, R.id.demoBtn, "field 'demoBtn'", LinearLayout.class);
    demoBtnView = view;
    view.setOnClickListener(new TaskPublishFourthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.postBtn, "field 'postBtn' and method 'onViewClicked'");
    target.postBtn = Utils.castView(view, R.id.postBtn, "field 'postBtn'", TextView.class);
    postBtnView = view;
    view.setOnClickListener(new TaskPublishClickListener3(this, target));
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioGroupDevice = Utils.findRequiredViewAsType(source, R.id.radio_group_device, "field 'radioGroupDevice'", RadioGroup.class);
    target.depositLayout = Utils.findRequiredViewAsType(source, R.id.depositLayout, "field 'depositLayout'", LinearLayout.class);
    target.depositHint = Utils.findRequiredViewAsType(source, R.id.deposit_hint, "field 'depositHint'", TextView.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.openVip, "field 'openVip' and method 'onViewClicked'");
    target.openVip = Utils.castView(view, R.id.openVip, "field 'openVip'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new TaskPublishTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.selectAuditLimit, "field 'selectAuditLimit' and method 'onViewClicked'");
    target.selectAuditLimit = Utils.castView(view, R.id.selectAuditLimit, "field 'selectAuditLimit'", LinearLayout.class);
    selectAuditLimitView = view;
    view.setOnClickListener(new TaskPublishPressListener(this, target));
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    // The clear view has no activity field, only a listener, so clearView is the sole reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new TaskPublishClickListener4(this, target));
  }

  @Override
  public void unbind() {
    // The activity is held in a local before super.unbind() so its fields can still be nulled
    // afterwards.
    T target = this.target;
    super.unbind();

    // Nulling every bound field keeps the activity from holding views past unbind; any code that
    // reads these fields afterwards will see null.
    target.tvExplain = null;
    target.rvClassify = null;
    target.taskClass = null;
    target.taskTitle = null;
    target.taskText = null;
    target.taskDeposit = null;
    target.taskSubmitLimit = null;
    target.taskAuditLimit = null;
    target.repeatYes = null;
    target.repeatNo = null;
    target.taskReward = null;
    target.taskNum = null;
    target.moneyTotal = null;
    target.showPrice = null;
    target.service = null;
    target.rvStepList = null;
    target.addStep = null;
    target.tvRule = null;
    target.tvHint = null;
    target.mScrollView = null;
    target.demoBtn = null;
    target.postBtn = null;
    target.radioGroup = null;
    target.radioGroupDevice = null;
    target.depositLayout = null;
    target.depositHint = null;
    target.llClassify = null;
    target.openVip = null;
    target.selectAuditLimit = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;

    // Detaching each of the nine listeners drops their references to the binding and the activity;
    // the views are reached through the binding's own fields because the activity fields are
    // already null.
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    taskSubmitLimitView.setOnClickListener(null);
    taskSubmitLimitView = null;
    addStepView.setOnClickListener(null);
    addStepView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    demoBtnView.setOnClickListener(null);
    demoBtnView = null;
    postBtnView.setOnClickListener(null);
    postBtnView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    selectAuditLimitView.setOnClickListener(null);
    selectAuditLimitView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }

  /**
   * Each of these fields is set only in the constructor and cleared only in unbind, so unbind must
   * not run before the constructor has finished.
   */
  private View tvExplainView;

  private View taskSubmitLimitView;

  private View addStepView;

  private View tvRuleView;

  private View demoBtnView;

  private View postBtnView;

  private View openVipView;

  private View selectAuditLimitView;

  private View clearView;

}
