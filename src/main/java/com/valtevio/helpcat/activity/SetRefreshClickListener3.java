/*
 * Debounced click handler for a view bound in SetRefreshActivity_ViewBinding. It passes the tapped
 * view to SetRefreshActivity.onViewClicked after the base class has filtered out rapid repeat
 * clicks.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRefreshClickListener3 extends butterknife.internal.DebouncingOnClickListener {

    SetRefreshClickListener3(SetRefreshActivity_ViewBinding binding, SetRefreshActivity activity) {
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
