/*
 * Debounced listener that sends each accepted click, with the clicked view, to
 * RealNameActivity.onViewClicked, which decides what to do with it.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealNameClickListener extends DebouncingOnClickListener {
    final RealNameActivity_ViewBinding binding;
    final RealNameActivity activity;
    RealNameClickListener(RealNameActivity_ViewBinding b, RealNameActivity a) {
        binding = b;
        activity = a;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
