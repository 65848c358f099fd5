/*
 * Connects SigninActivity's fields to the views in its layout and routes taps on six of those
 * views to the activity's single onViewClicked(View) handler. The constructor looks up each view
 * by resource id under source, checks its class and stores it on the target. For each clickable
 * view it also keeps the view in a private field and attaches a debouncing listener. unbind()
 * reverses this: it clears every target field, then detaches each listener and drops the kept
 * view, so the activity no longer holds layout views once unbound.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class SigninActivity_ViewBinding<T extends SigninActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each clickable view is kept here as well as on the target, so unbind() can still remove its
   * click listener after the target fields have been set to null.
   */
  private View backIvView;

  private View btnSigninView;

  private View bannerView;

  private View goMoneyView;

  private View inviteFriendsView;

  private View goAttentionView;

  @UiThread
  public SigninActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // Reused for every view that also needs a listener, because the raw View is needed both for
    // the cast and for setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener filters out rapid repeat taps and passes the tapped view on, so
    // onViewClicked can branch on its id. The same handler serves all six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    target.mytitleBar = Utils.findRequiredViewAsType(source, R.id.mytitleBar, "field 'mytitleBar'", LinearLayout.class);
    target.hundred = Utils.findRequiredViewAsType(source, R.id.hundred, "field 'hundred'", TextView.class);
    target.ten = Utils.findRequiredViewAsType(source, R.id.ten, "field 'ten'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.tvSigninDay = Utils.findRequiredViewAsType(source, R.id.tv_signin_day, "field 'tvSigninDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignin' and method 'onViewClicked'");
    target.btnSignin = Utils.castView(view, R.id.btn_signin, "field 'btnSignin'", TextView.class);
    btnSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClicked'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_money, "field 'goMoney' and method 'onViewClicked'");
    target.goMoney = Utils.castView(view, R.id.go_money, "field 'goMoney'", TextView.class);
    goMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_friends, "field 'inviteFriends' and method 'onViewClicked'");
    target.inviteFriends = Utils.castView(view, R.id.invite_friends, "field 'inviteFriends'", TextView.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_attention, "field 'goAttention' and method 'onViewClicked'");
    target.goAttention = Utils.castView(view, R.id.go_attention, "field 'goAttention'", TextView.class);
    goAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);}
    });
    target.sign_desc = Utils.findRequiredViewAsType(source, R.id.sign_desc, "field 'sign_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below are cleared
    // through that reference whatever the base call does to this.target.
    T target = this.target;
    super.unbind();
    target.topView = null;
    target.backIv = null;
    target.mytitleBar = null;
    target.hundred = null;
    target.ten = null;
    target.day = null;
    target.tvSigninDay = null;
    target.btnSignin = null;
    target.day2 = null;
    target.day4 = null;
    target.day7 = null;
    target.progressBar = null;
    target.banner = null;
    target.text1 = null;
    target.goMoney = null;
    target.text2 = null;
    target.inviteFriends = null;
    target.text3 = null;
    target.goAttention = null;
    target.sign_desc = null;

    // Listeners are removed only after the target fields are cleared, using the views kept in the
    // private fields by the constructor.
    backIvView.setOnClickListener(null);
    backIvView = null;
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    goMoneyView.setOnClickListener(null);
    goMoneyView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    goAttentionView.setOnClickListener(null);
    goAttentionView = null;
  }
}
