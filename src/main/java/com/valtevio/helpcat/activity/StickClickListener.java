/*
 * A second debounced click bridge for StickActivity, created with its view binding. Every click
 * that passes the base class's filter ends up in the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StickClickListener extends DebouncingOnClickListener {
    final StickActivity target;
    final StickActivity_ViewBinding binding;

    StickClickListener(StickActivity_ViewBinding binding, StickActivity stickActivity) {
        this.binding = binding;
        this.target = stickActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
