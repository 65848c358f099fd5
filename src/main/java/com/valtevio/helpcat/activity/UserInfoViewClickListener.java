/*
 * A second DebouncingOnClickListener for UserInfoActivity: the clicked view goes to onViewClicked,
 * which dispatches on its id among the five @OnClick ids.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoViewClickListener extends DebouncingOnClickListener {
    final UserInfoActivity activity;
    final UserInfoActivity_ViewBinding binding;

    UserInfoViewClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
