/*
 * Butter Knife click listener for a MyFragment view. DebouncingOnClickListener drops clicks that
 * follow too quickly and calls doClick, which passes the clicked view on to
 * MyFragment.onViewClicked.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentClick12 extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentClick12(MyFragment_ViewBinding myFragment_ViewBinding, MyFragment myFragment) {
        this.binding = myFragment_ViewBinding;
        this.fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
