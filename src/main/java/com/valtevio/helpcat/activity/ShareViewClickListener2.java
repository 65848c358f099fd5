/*
 * Debounced click handler for another ShareActivity view. It hands the clicked view to the same
 * ShareActivity.onViewClicked method, like the first share listener.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareViewClickListener2 extends DebouncingOnClickListener {


    final ShareActivity_ViewBinding binding;
    final ShareActivity activity;

    ShareViewClickListener2(ShareActivity_ViewBinding binding, ShareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
