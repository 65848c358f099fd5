/*
 * Debounced click handler: DebouncingOnClickListener drops rapid repeat clicks, and doClick passes
 * each accepted click's view on to UserInfoActivity.onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener2 extends DebouncingOnClickListener {
    final UserInfoActivity_ViewBinding binding;
    final UserInfoActivity activity;

    UserInfoClickListener2(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
