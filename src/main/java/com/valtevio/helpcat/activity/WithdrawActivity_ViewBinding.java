/*
 * Looks up the views in WithdrawActivity's layout, stores money and account into the activity, and
 * sets a click listener on each of the four clickable views. Each lookup throws if its id is
 * missing from the layout. unbind reverses both steps, so the activity no longer holds these
 * views.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

/**
 * Binds WithdrawActivity's views and routes each clickable one to its onViewClicked.
 */
public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The views are kept so that unbind can remove the listeners set on them.
     */
    private View withdrawView;
    private View accountView;
    private View withdrawRuleView;
    private View serviceTipView;

    @UiThread
    public WithdrawActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
        withdrawView = view;
        view.setOnClickListener(new WithdrawBindingClickListener(this, target));
        // account is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onViewClicked'");
        target.account = Utils.castView(view, R.id.account, "field 'account'", TextView.class);
        accountView = view;
        view.setOnClickListener(new WithdrawClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.withdrawRule, "method 'onViewClicked'");
        withdrawRuleView = view;
        view.setOnClickListener(new WithdrawSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.serviceTip, "method 'onViewClicked'");
        serviceTipView = view;
        view.setOnClickListener(new WithdrawThirdClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A local copy is taken before super.unbind, so the target's fields can still be cleared
        // through it afterwards.
        WithdrawActivity target = this.target;

        super.unbind();

        target.money = null;
        target.account = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // refers to the binding or the activity.
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        withdrawRuleView.setOnClickListener(null);
        withdrawRuleView = null;
        serviceTipView.setOnClickListener(null);
        serviceTipView = null;
    }
}
