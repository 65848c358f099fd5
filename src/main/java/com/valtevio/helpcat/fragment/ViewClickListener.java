/*
 * A named debounced click listener, the same as the anonymous ones in HomeFragment_ViewBinding:
 * each click that passes the debounce goes to HomeFragment.onViewClicked.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    ViewClickListener(HomeFragment_ViewBinding binding, HomeFragment target) {
        this.binding = binding;
        this.fragment = target;
    }

    @Override
    public void doClick(View p0) {
        fragment.onViewClicked(p0);
    }
}
