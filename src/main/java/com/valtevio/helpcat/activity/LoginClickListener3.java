/*
 * Forwards clicks from views wired by the login view binding to LoginActivity.onViewClicked. The
 * debouncing base class first drops rapid repeat clicks.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener3 extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginClickListener3(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
