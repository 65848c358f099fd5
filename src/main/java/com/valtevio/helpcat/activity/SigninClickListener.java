/*
 * Forwards each debounced click to SigninActivity.onViewClicked with the clicked view; the binding
 * reference is only stored.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SigninClickListener extends DebouncingOnClickListener {
    final SigninActivity_ViewBinding binding;
    final SigninActivity activity;
    SigninClickListener(SigninActivity_ViewBinding _binding_, SigninActivity _outer_) {
        this.binding = _binding_;
        this.activity = _outer_;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
