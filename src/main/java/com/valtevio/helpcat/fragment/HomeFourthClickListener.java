/*
 * Debounced click listener that hands each click it receives, with the clicked view, to the
 * fragment's onViewClicked, which decides what to do from the view's id.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFourthClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeFourthClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The binding field is stored but not read here, so the fragment alone decides what the click
   * does.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
