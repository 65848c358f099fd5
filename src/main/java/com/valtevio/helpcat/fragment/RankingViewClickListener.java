/*
 * Forwards each click that passes the debouncing superclass to RankingFragment.onViewClicked,
 * passing the clicked view unchanged and dropping taps repeated too quickly.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankingViewClickListener extends DebouncingOnClickListener {
    final RankingFragment_ViewBinding binding;
    final RankingFragment fragment;

    RankingViewClickListener(RankingFragment_ViewBinding rankingFragmentViewBinding, RankingFragment rankingFragment) {
        super();
        this.binding = rankingFragmentViewBinding;
        this.fragment = rankingFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
