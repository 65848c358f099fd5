/*
 * Debounced click handler that forwards a tap to EverdayActivity.onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EverdayClickListener extends butterknife.internal.DebouncingOnClickListener {

    EverdayClickListener(EverdayActivity_ViewBinding binding, EverdayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is dropped because the activity's handler takes no parameter.
        activity.onViewClicked();
    }

    private final EverdayActivity_ViewBinding binding;
    private final EverdayActivity activity;
}
