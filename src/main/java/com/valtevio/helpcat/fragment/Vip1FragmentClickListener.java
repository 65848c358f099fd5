/*
 * Passes clicks from Vip1Fragment's view binding to the fragment's onViewClicked.
 * DebouncingOnClickListener drops rapid repeat taps before they reach it.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击监听
 */
class Vip1FragmentClickListener extends DebouncingOnClickListener {
    final Vip1Fragment_ViewBinding binding;
    Vip1Fragment fragment;

    Vip1FragmentClickListener(Vip1Fragment_ViewBinding binding, Vip1Fragment fragmentVip1) {
        this.binding = binding;
        this.fragment = fragmentVip1;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
