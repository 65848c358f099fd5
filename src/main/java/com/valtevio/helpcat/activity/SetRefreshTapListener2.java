/*
 * Forwards a debounced tap, with its view, to SetRefreshActivity.onViewClicked, so one activity
 * method can handle the clicks of more than one bound view.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRefreshTapListener2 extends butterknife.internal.DebouncingOnClickListener {

    SetRefreshTapListener2(SetRefreshActivity_ViewBinding binding, SetRefreshActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

    private final SetRefreshActivity_ViewBinding binding;
    private final SetRefreshActivity activity;
}
