/*
 * Debounced click listener for HomeFragment: each tap it accepts calls the fragment's
 * onViewClicked with the tapped view.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClick1 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;

  HomeViewClick1(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Runs only for the clicks that the debouncing base class lets through.
    fragment.onViewClicked(view);
  }
}
