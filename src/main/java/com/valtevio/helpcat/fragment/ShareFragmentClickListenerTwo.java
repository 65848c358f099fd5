/*
 * Same forwarding as the other share listener: a debounced click is handed to
 * ShareFragment.onViewClicked with the clicked view, letting one fragment method serve several
 * bound views.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareFragmentClickListenerTwo extends DebouncingOnClickListener {
    final ShareFragment_ViewBinding binding;
    final ShareFragment fragment;

    ShareFragmentClickListenerTwo(ShareFragment_ViewBinding binding, ShareFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
