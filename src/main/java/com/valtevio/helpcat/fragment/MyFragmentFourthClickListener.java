/*
 * Butter Knife listener for another MyFragment view: debounced clicks go to
 * MyFragment.onViewClicked, which receives the clicked view to tell the bound views apart.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentFourthClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentFourthClickListener(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        super();
        binding = viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
