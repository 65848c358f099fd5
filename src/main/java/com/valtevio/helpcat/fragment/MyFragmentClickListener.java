/*
 * Forwards clicks from MyFragment's view binding to the fragment's onViewClicked. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps before they arrive.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击监听
 */
class MyFragmentClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    MyFragment fragment;

    MyFragmentClickListener(MyFragment_ViewBinding binding, MyFragment myFragment) {
        this.binding = binding;
        this.fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
