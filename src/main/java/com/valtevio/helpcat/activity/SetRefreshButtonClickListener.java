/*
 * Debounced click listener that passes each accepted click, with the clicked view, to
 * SetRefreshActivity.onViewClicked; it also stores the binding next to the activity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRefreshButtonClickListener extends DebouncingOnClickListener {
    final SetRefreshActivity_ViewBinding binding;
    final SetRefreshActivity activity;

    SetRefreshButtonClickListener(SetRefreshActivity_ViewBinding b, SetRefreshActivity a) {
        binding = b;
        activity =a;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
