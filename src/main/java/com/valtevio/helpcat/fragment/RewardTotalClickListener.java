/*
 * Debounced click handler that ShareFragment_ViewBinding attaches to the rewardTotal layout; it
 * passes the tapped view to ShareFragment.onViewClicked, which opens the reward screen or the
 * login screen.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RewardTotalClickListener extends DebouncingOnClickListener {
    final ShareFragment_ViewBinding binding;
    final ShareFragment fragment;

    RewardTotalClickListener(ShareFragment_ViewBinding binding, ShareFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.onViewClicked(view);
    }
}
