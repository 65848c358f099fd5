/*
 * Debounced click handler that ShareFragment_ViewBinding attaches to the link-share view; it
 * passes the tapped view to ShareFragment.onViewClicked, which dispatches on the view's id.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LinkShareClickListener extends DebouncingOnClickListener {
    final ShareFragment_ViewBinding binding;
    final ShareFragment fragment;

    LinkShareClickListener(ShareFragment_ViewBinding binding, ShareFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.onViewClicked(view);
    }
}
