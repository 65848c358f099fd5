/*
 * Debounced listener for a SetRefreshActivity view; each accepted click calls onViewClicked with
 * that view, so one activity method handles every view given this listener.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRefreshViewClickListener extends DebouncingOnClickListener {
    final SetRefreshActivity_ViewBinding binding;
    final SetRefreshActivity activity;

    SetRefreshViewClickListener(SetRefreshActivity_ViewBinding b, SetRefreshActivity a) {
        binding = b;
        activity = a;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
