/*
 * Forwards a debounced click, with the tapped view, to RealNameActivity.onViewClicked, so that one
 * activity method can serve more than one bound view.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealNameDebounceListener extends butterknife.internal.DebouncingOnClickListener {

    RealNameDebounceListener(RealNameActivity_ViewBinding binding, RealNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

    private final RealNameActivity_ViewBinding binding;
    private final RealNameActivity activity;
}
