/*
 * Connects a RankingFragment's layout to its fields and installs click listeners on the tv_rule
 * and btn_update views, then reverses all of it in unbind. The constructor looks up every id under
 * source and throws if a required view is missing or has the wrong type. The two clickable views
 * are kept in private fields so unbind can detach their listeners after the fragment's fields are
 * nulled. unbind may run once per binding, because it clears target and a second call then throws.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.allen.library.CircleImageView;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;

public class RankingFragment_ViewBinding<T extends RankingFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can still reach the tv_rule view and remove its listener once
   * target.tvRule is null.
   */
  private View tvRuleView;

  private View btnUpdateView;

  @UiThread
  public RankingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View so a listener can be attached,
    // then cast for the typed field.
    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", SuperTextView.class);
    tvRuleView = view;
    // Each clickable view gets its own listener object, built from this binding and the target
    // fragment.
    view.setOnClickListener(new RankingBindingClickListener(this,target));
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.wxname = Utils.findRequiredViewAsType(source, R.id.wxname, "field 'wxname'", TextView.class);
    target.inviteNum = Utils.findRequiredViewAsType(source, R.id.invite_num, "field 'inviteNum'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    btnUpdateView = view;
    view.setOnClickListener(new RankingViewClickListener(this,target));
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", PRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding that has already been unbound has no target left, so a second call fails here
    // instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text1 = null;
    target.text2 = null;
    target.time = null;
    target.tvRule = null;
    target.ranking = null;
    target.head = null;
    target.wxname = null;
    target.inviteNum = null;
    target.money = null;
    target.btnUpdate = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed before the view references are dropped, so the tv_rule and btn_update
    // views stop calling back into the fragment after its fields are cleared.
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;

    // Cleared last; any later unbind call now throws.
    this.target = null;
  }
}
