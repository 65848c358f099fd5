/*
 * Debounced click listener made by Vip1Fragment_ViewBinding. It passes the clicked view to
 * Vip1Fragment.onViewClicked, which tells the bound views apart.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Vip1FragmentFirstClickListener extends DebouncingOnClickListener {
    final Vip1Fragment_ViewBinding binding;
    final Vip1Fragment fragment;

    Vip1FragmentFirstClickListener(Vip1Fragment_ViewBinding viewBinding, Vip1Fragment vip1Fragment) {
        super();
        binding = viewBinding;
        fragment = vip1Fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
