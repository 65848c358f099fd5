/*
 * Connects MyFragment's view fields to the views in an inflated layout and routes taps on 25 of
 * them to MyFragment.onViewClicked. The constructor looks up each id under source, checks the
 * view's class and stores it on the target. For each clickable view it also keeps the view in a
 * private field and attaches a DebouncingOnClickListener that forwards to onViewClicked(v).
 * unbind() reverses this: it nulls every target field, removes the listeners through the kept
 * references and drops the target, so a second unbind throws.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.view.CircleImageView;
import com.valtevio.helpcat.view.ViewItem;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment being bound; the constructor sets it and unbind clears it, and there null marks a
   * binding that is already released.
   */
  protected T target;

  /**
   * Each view* field keeps the exact view a listener was attached to, 25 in all, so unbind can
   * detach it even after the matching target field has been nulled.
   */
  private View viewUserAvatarBox;

  private View viewRealName;

  private View viewMyShop;

  private View viewVipBtn;

  private View viewBalanceLayout;

  private View viewPostManager;

  private View viewMyTask;

  private View viewMyReport;

  private View viewPayDetail;

  private View viewAutoRefresh;

  private View viewDayTop;

  private View viewDepost;

  private View viewService;

  private View viewIncomeDetail;

  private View viewVWithdrawDetail;

  private View viewVRealname;

  private View viewVInviteCode;

  private View viewVBackroom;

  private View viewVBrowsionHistory;

  private View viewVSetting;

  private View viewVMyCollect;

  private View viewVMyAttention;

  private View viewIvAdvert;

  private View viewLoginOrRegister;

  private View viewOverView;

  /**
   * Must run on the main thread after source is inflated; a required id missing from source, or a
   * view of the wrong class, makes Butter Knife throw IllegalStateException naming the field from
   * the description string, so the failure shows at bind time rather than later as a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: the view is found once as a plain View, cast
    // into the target field, saved for unbind and given its listener.
    View view;
    // findRequiredViewAsType is used for views that need only a typed field and no click handler.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // target.view is kept as an untyped View, so no class check is made for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", CircleImageView.class);
    target.headDefault = Utils.findRequiredViewAsType(source, R.id.headDefault, "field 'headDefault'", ImageView.class);
    // For clickable views the description names both the field and onViewClicked, so an error for
    // a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.userAvatarBox, "field 'userAvatarBox' and method 'onViewClicked'");
    // castView checks the found view against FrameLayout; the untyped view variable, not the cast
    // field, is what receives the listener and is kept for unbind.
    target.userAvatarBox = Utils.castView(view, R.id.userAvatarBox, "field 'userAvatarBox'", FrameLayout.class);
    viewUserAvatarBox = view;
    // The anonymous listener captures the final target parameter. DebouncingOnClickListener keeps
    // one enabled flag shared by all its instances and re-enables it with a post to the main
    // thread, so a quick second tap on this or any other bound view reaches onViewClicked only
    // after that post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked receives which of the 25 views was
        // tapped.
        target.onViewClicked(v);
      }
    });
    // vipFlag, like headDefault, is display-only: it is bound but gets no listener.
    target.vipFlag = Utils.findRequiredViewAsType(source, R.id.vipFlag, "field 'vipFlag'", ImageView.class);
    // realName is a TextView that also takes clicks; the same find, cast, keep and listen steps
    // repeat for every clickable view below.
    view = Utils.findRequiredView(source, R.id.realName, "field 'realName' and method 'onViewClicked'");
    target.realName = Utils.castView(view, R.id.realName, "field 'realName'", TextView.class);
    viewRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // expire_time, vip_type and reputation_val are cast to SuperTextView; ids with underscores map
    // to camelCase fields, so each description string names the field, not the id.
    target.expireTime = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expireTime'", SuperTextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vipType'", SuperTextView.class);
    target.reputationVal = Utils.findRequiredViewAsType(source, R.id.reputation_val, "field 'reputationVal'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.my_shop, "field 'myShop' and method 'onViewClicked'");
    target.myShop = Utils.castView(view, R.id.my_shop, "field 'myShop'", TextView.class);
    viewMyShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.headlayout, "field 'headlayout'", RelativeLayout.class);
    // vipBtn is an ImageView, not a Button, yet it takes clicks through the same forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.vipBtn, "field 'vipBtn' and method 'onViewClicked'");
    target.vipBtn = Utils.castView(view, R.id.vipBtn, "field 'vipBtn'", ImageView.class);
    viewVipBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four amount TextViews here get no listener of their own.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.taskMoney = Utils.findRequiredViewAsType(source, R.id.taskMoney, "field 'taskMoney'", TextView.class);
    target.creditMoney = Utils.findRequiredViewAsType(source, R.id.creditMoney, "field 'creditMoney'", TextView.class);
    target.payCash = Utils.findRequiredViewAsType(source, R.id.payCash, "field 'payCash'", TextView.class);
    // balance_layout must be a LinearLayout; changing it to another container type in the layout
    // would fail here at bind time.
    view = Utils.findRequiredView(source, R.id.balance_layout, "field 'balanceLayout' and method 'onViewClicked'");
    target.balanceLayout = Utils.castView(view, R.id.balance_layout, "field 'balanceLayout'", LinearLayout.class);
    viewBalanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_manager, "field 'postManager' and method 'onViewClicked'");
    target.postManager = Utils.castView(view, R.id.post_manager, "field 'postManager'", TextView.class);
    viewPostManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dot TextViews take no clicks; only the items bound just before them do.
    target.postDot = Utils.findRequiredViewAsType(source, R.id.post_dot, "field 'postDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_task, "field 'myTask' and method 'onViewClicked'");
    target.myTask = Utils.castView(view, R.id.my_task, "field 'myTask'", TextView.class);
    viewMyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.taskDot = Utils.findRequiredViewAsType(source, R.id.task_dot, "field 'taskDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_report, "field 'myReport' and method 'onViewClicked'");
    target.myReport = Utils.castView(view, R.id.my_report, "field 'myReport'", TextView.class);
    viewMyReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reportDot = Utils.findRequiredViewAsType(source, R.id.report_dot, "field 'reportDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_detail, "field 'payDetail' and method 'onViewClicked'");
    target.payDetail = Utils.castView(view, R.id.pay_detail, "field 'payDetail'", TextView.class);
    viewPayDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.msgDot = Utils.findRequiredViewAsType(source, R.id.msg_dot, "field 'msgDot'", TextView.class);
    // From auto_refresh to income_detail every clickable view is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.auto_refresh, "field 'autoRefresh' and method 'onViewClicked'");
    target.autoRefresh = Utils.castView(view, R.id.auto_refresh, "field 'autoRefresh'", ImageView.class);
    viewAutoRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_top, "field 'dayTop' and method 'onViewClicked'");
    target.dayTop = Utils.castView(view, R.id.day_top, "field 'dayTop'", ImageView.class);
    viewDayTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.depost, "field 'depost' and method 'onViewClicked'");
    target.depost = Utils.castView(view, R.id.depost, "field 'depost'", ImageView.class);
    viewDepost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", ImageView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_detail, "field 'incomeDetail' and method 'onViewClicked'");
    target.incomeDetail = Utils.castView(view, R.id.income_detail, "field 'incomeDetail'", ImageView.class);
    viewIncomeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // v_withdraw_detail through v_my_attention are cast to ViewItem; the cast checks the view's
    // class, so any other view class under these ids throws at bind time.
    view = Utils.findRequiredView(source, R.id.v_withdraw_detail, "field 'vWithdrawDetail' and method 'onViewClicked'");
    target.vWithdrawDetail = Utils.castView(view, R.id.v_withdraw_detail, "field 'vWithdrawDetail'", ViewItem.class);
    viewVWithdrawDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_realname, "field 'vRealname' and method 'onViewClicked'");
    target.vRealname = Utils.castView(view, R.id.v_realname, "field 'vRealname'", ViewItem.class);
    viewVRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_invite_code, "field 'vInviteCode' and method 'onViewClicked'");
    target.vInviteCode = Utils.castView(view, R.id.v_invite_code, "field 'vInviteCode'", ViewItem.class);
    viewVInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_backroom, "field 'vBackroom' and method 'onViewClicked'");
    target.vBackroom = Utils.castView(view, R.id.v_backroom, "field 'vBackroom'", ViewItem.class);
    viewVBackroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_browsion_history, "field 'vBrowsionHistory' and method 'onViewClicked'");
    target.vBrowsionHistory = Utils.castView(view, R.id.v_browsion_history, "field 'vBrowsionHistory'", ViewItem.class);
    viewVBrowsionHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_setting, "field 'vSetting' and method 'onViewClicked'");
    target.vSetting = Utils.castView(view, R.id.v_setting, "field 'vSetting'", ViewItem.class);
    viewVSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_my_collect, "field 'vMyCollect' and method 'onViewClicked'");
    target.vMyCollect = Utils.castView(view, R.id.v_my_collect, "field 'vMyCollect'", ViewItem.class);
    viewVMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_my_attention, "field 'vMyAttention' and method 'onViewClicked'");
    target.vMyAttention = Utils.castView(view, R.id.v_my_attention, "field 'vMyAttention'", ViewItem.class);
    viewVMyAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advert, "field 'ivAdvert' and method 'onViewClicked'");
    target.ivAdvert = Utils.castView(view, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
    viewIvAdvert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // overTips and overVersion are display-only TextViews.
    target.overTips = Utils.findRequiredViewAsType(source, R.id.overTips, "field 'overTips'", TextView.class);
    target.overVersion = Utils.findRequiredViewAsType(source, R.id.overVersion, "field 'overVersion'", TextView.class);
    // loginOrRegister is the only view cast to Button.
    view = Utils.findRequiredView(source, R.id.loginOrRegister, "field 'loginOrRegister' and method 'onViewClicked'");
    target.loginOrRegister = Utils.castView(view, R.id.loginOrRegister, "field 'loginOrRegister'", Button.class);
    viewLoginOrRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // overView is the last clickable view bound; its kept reference, viewOverView, is also the
    // last one released in unbind.
    view = Utils.findRequiredView(source, R.id.overView, "field 'overView' and method 'onViewClicked'");
    target.overView = Utils.castView(view, R.id.overView, "field 'overView'", LinearLayout.class);
    viewOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so that null is tested once, before any field is touched.
    T target = this.target;
    // A second unbind fails at once instead of running into the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every target field stops the fragment from holding the old views once its view
    // hierarchy is gone; any code that reads these fields after unbind sees null.
    target.swipeRefreshLayout = null;
    target.view = null;
    target.userAvatar = null;
    target.headDefault = null;
    target.userAvatarBox = null;
    target.vipFlag = null;
    target.realName = null;
    target.expireTime = null;
    target.vipType = null;
    target.reputationVal = null;
    target.myShop = null;
    target.ivRealName = null;
    target.headlayout = null;
    target.vipBtn = null;
    target.balance = null;
    target.taskMoney = null;
    target.creditMoney = null;
    target.payCash = null;
    target.balanceLayout = null;
    target.postManager = null;
    target.postDot = null;
    target.myTask = null;
    target.taskDot = null;
    target.myReport = null;
    target.reportDot = null;
    target.payDetail = null;
    target.msgDot = null;
    target.autoRefresh = null;
    target.dayTop = null;
    target.depost = null;
    target.service = null;
    target.incomeDetail = null;
    target.vWithdrawDetail = null;
    target.vRealname = null;
    target.vInviteCode = null;
    target.vBackroom = null;
    target.vBrowsionHistory = null;
    target.vSetting = null;
    target.vMyCollect = null;
    target.vMyAttention = null;
    target.ivAdvert = null;
    target.overTips = null;
    target.overVersion = null;
    target.loginOrRegister = null;
    target.overView = null;

    // Removing each listener drops the view's link to the anonymous class that holds target, then
    // the kept reference is released; these fields are not null-checked, which relies on the
    // constructor having set all 25 or thrown.
    viewUserAvatarBox.setOnClickListener(null);
    viewUserAvatarBox = null;
    viewRealName.setOnClickListener(null);
    viewRealName = null;
    viewMyShop.setOnClickListener(null);
    viewMyShop = null;
    viewVipBtn.setOnClickListener(null);
    viewVipBtn = null;
    viewBalanceLayout.setOnClickListener(null);
    viewBalanceLayout = null;
    viewPostManager.setOnClickListener(null);
    viewPostManager = null;
    viewMyTask.setOnClickListener(null);
    viewMyTask = null;
    viewMyReport.setOnClickListener(null);
    viewMyReport = null;
    viewPayDetail.setOnClickListener(null);
    viewPayDetail = null;
    viewAutoRefresh.setOnClickListener(null);
    viewAutoRefresh = null;
    viewDayTop.setOnClickListener(null);
    viewDayTop = null;
    viewDepost.setOnClickListener(null);
    viewDepost = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewIncomeDetail.setOnClickListener(null);
    viewIncomeDetail = null;
    viewVWithdrawDetail.setOnClickListener(null);
    viewVWithdrawDetail = null;
    viewVRealname.setOnClickListener(null);
    viewVRealname = null;
    viewVInviteCode.setOnClickListener(null);
    viewVInviteCode = null;
    viewVBackroom.setOnClickListener(null);
    viewVBackroom = null;
    viewVBrowsionHistory.setOnClickListener(null);
    viewVBrowsionHistory = null;
    viewVSetting.setOnClickListener(null);
    viewVSetting = null;
    viewVMyCollect.setOnClickListener(null);
    viewVMyCollect = null;
    viewVMyAttention.setOnClickListener(null);
    viewVMyAttention = null;
    viewIvAdvert.setOnClickListener(null);
    viewIvAdvert = null;
    viewLoginOrRegister.setOnClickListener(null);
    viewLoginOrRegister = null;
    viewOverView.setOnClickListener(null);
    viewOverView = null;

    // Clearing target last is what makes the already-cleared check above trip on any later call.
    this.target = null;
  }
}
