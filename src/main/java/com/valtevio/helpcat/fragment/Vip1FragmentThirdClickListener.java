/*
 * Butter Knife listener for a Vip1Fragment view: rapid repeat clicks are dropped, and the rest
 * reach Vip1Fragment.onViewClicked with the clicked view.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Vip1FragmentThirdClickListener extends DebouncingOnClickListener {
    final Vip1Fragment_ViewBinding binding;
    final Vip1Fragment fragment;

    Vip1FragmentThirdClickListener(Vip1Fragment_ViewBinding viewBinding, Vip1Fragment vip1Fragment) {
        super();
        binding = viewBinding;
        fragment = vip1Fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
