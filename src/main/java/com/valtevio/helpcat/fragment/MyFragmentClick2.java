/*
 * Forwards a debounced click on one of MyFragment's bound views to MyFragment.onViewClicked, which
 * tells the views apart by the view argument it receives.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentClick2 extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment target;

    MyFragmentClick2(MyFragment_ViewBinding myFragment_ViewBinding, MyFragment myFragment) {
        binding = myFragment_ViewBinding;
        target = myFragment;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
