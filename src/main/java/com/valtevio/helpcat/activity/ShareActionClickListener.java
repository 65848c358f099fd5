/*
 * Hands every click that passes the debouncing base class to ShareActivity.onViewClicked, for
 * views wired by the share view binding.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareActionClickListener extends DebouncingOnClickListener {
    final ShareActivity_ViewBinding binding;
    final ShareActivity activity;

    ShareActionClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
