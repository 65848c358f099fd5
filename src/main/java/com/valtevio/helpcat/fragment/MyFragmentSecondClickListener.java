/*
 * Debounced click listener from MyFragment_ViewBinding that hands the clicked view to
 * MyFragment.onViewClicked, letting one fragment method serve every bound view.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentSecondClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentSecondClickListener(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        super();
        binding = viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
