/*
 * Binds the views of the MyAssetsActivity layout into the activity's fields. It routes five
 * clickable views (back icon, balance detail, extract, recharge and withdraw) to the activity's
 * single onViewClicked(View), which has to tell them apart by view id. Butter Knife's required
 * lookups throw if an id is absent or the view has the wrong type, and the quoted text names the
 * field in that error. Each clickable view is also kept in a private field so that unbind() can
 * later detach its listener.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class MyAssetsActivity_ViewBinding<T extends MyAssetsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can clear the click listener; the same holds for the other four private
   * view fields.
   */
  private View viewExtract;

  private View viewWithdraw;

  private View viewBackIv;

  private View viewRecharge;

  private View viewBalanceDetail;

  @UiThread
  public MyAssetsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mytoolbar = Utils.findRequiredViewAsType(source, R.id.mytoolbar, "field 'mytoolbar'", Toolbar.class);
    // Reused for each clickable view: the view is fetched untyped, cast into the target field,
    // stored for unbind(), then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // Butter Knife's debouncing listener ignores further clicks on debounced views until the main
    // thread runs its pending re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_detail, "field 'balaceDetail' and method 'onViewClicked'");
    target.balaceDetail = Utils.castView(view, R.id.balance_detail, "field 'balaceDetail'", TextView.class);
    viewBalanceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // allMoney and the views from text1 onward are display-only: each gets a typed field but no
    // listener, so unbind() only nulls them.
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extract, "field 'extract' and method 'onViewClicked'");
    target.extract = Utils.castView(view, R.id.extract, "field 'extract'", TextView.class);
    viewExtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", TextView.class);
    target.recharge_money_layout = Utils.findRequiredViewAsType(source, R.id.recharge_money_layout, "field 'recharge_money_layout'", RelativeLayout.class);
    target.describe1 = Utils.findRequiredViewAsType(source, R.id.describe1, "field 'describe1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'cashMoney'", TextView.class);
    target.describe2 = Utils.findRequiredViewAsType(source, R.id.describe2, "field 'describe2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    // withdraw is bound for its click only: the lookup is untyped and no target field receives it,
    // so the activity holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the nulling below does not depend on
    // what the base unbind does to this.target.
    T target = this.target;
    super.unbind();

    // Nulling drops the activity's references to the old view hierarchy; after unbind() the
    // activity must not use these fields.
    target.mytoolbar = null;
    target.backIv = null;
    target.balaceDetail = null;
    target.allMoney = null;
    target.extract = null;
    target.recharge = null;
    target.text1 = null;
    target.rechargeMoney = null;
    target.recharge_money_layout = null;
    target.describe1 = null;
    target.text2 = null;
    target.cashMoney = null;
    target.describe2 = null;
    target.text3 = null;
    target.credit = null;
    target.text4 = null;
    target.deposit = null;

    // Listeners come off before the views are released because each anonymous listener captures
    // the activity; unbind() is meant to run once, since a second call finds these fields null.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBalanceDetail.setOnClickListener(null);
    viewBalanceDetail = null;
    viewExtract.setOnClickListener(null);
    viewExtract = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
