/*
 * Forwards every click that Butter Knife's DebouncingOnClickListener lets through to
 * LoginActivity.onViewClicked, passing the clicked view on unchanged, and stores the binding
 * reference beside the target.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
    final LoginActivity activity;
    final LoginActivity_ViewBinding binding;

    LoginViewClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }


}
