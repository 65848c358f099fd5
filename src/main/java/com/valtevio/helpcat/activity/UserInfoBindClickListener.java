/*
 * Sends each debounced click to UserInfoActivity.onViewClicked, whose switch on the view id picks
 * the action; the binding and target are captured in the constructor.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoBindClickListener extends DebouncingOnClickListener {
    final UserInfoActivity_ViewBinding binding;
    final UserInfoActivity activity;

    UserInfoBindClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
