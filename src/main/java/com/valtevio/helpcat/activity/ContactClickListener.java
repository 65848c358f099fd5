/*
 * Forwards each debounced click to ContactActivity.onViewClicked with the clicked view, so the
 * activity's single handler serves every view bound this way.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactClickListener extends DebouncingOnClickListener {
    final ContactActivity_ViewBinding binding;
    final ContactActivity activity;
    ContactClickListener(ContactActivity_ViewBinding _binding_, ContactActivity _outer_) {
        this.binding = _binding_;
        this.activity = _outer_;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
