/*
 * Routes a debounced click from a RealNameActivity view to the activity's onViewClicked, which
 * decides the action from the view id. The binding that created this listener is kept in a field.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealNameBindingClickListener extends DebouncingOnClickListener {
    final RealNameActivity target;
    final RealNameActivity_ViewBinding binding;

    RealNameBindingClickListener(RealNameActivity_ViewBinding binding, RealNameActivity realNameActivity) {
        this.binding = binding;
        this.target = realNameActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
