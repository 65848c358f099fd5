/*
 * Debounced click listener that hands each accepted tap on its view to HomeFragment.onViewClicked.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClick2 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;

  HomeViewClick2(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Reached only after the debouncing base class has accepted the click.
    fragment.onViewClicked(view);
  }
}
