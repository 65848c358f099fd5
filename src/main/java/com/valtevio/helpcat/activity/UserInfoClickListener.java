/*
 * Debounced click handler created for UserInfoActivity_ViewBinding. butterknife drops a click that
 * follows another too closely, and each accepted view is passed to UserInfoActivity.onViewClicked
 * to branch on.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener extends DebouncingOnClickListener {
    UserInfoClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
    final UserInfoActivity_ViewBinding binding;
    final UserInfoActivity activity;
}
