/*
 * Forwards each click that passes DebouncingOnClickListener's debounce check to the share
 * fragment's onViewClicked, passing the clicked view so the fragment can branch on its id.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareFragmentClickListener extends DebouncingOnClickListener {
    final ShareFragment_ViewBinding binding;
    final ShareFragment fragment;

    ShareFragmentClickListener(ShareFragment_ViewBinding binding, ShareFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
