/*
 * Debounced click listener that sends each accepted tap to ShareFragment.onViewClicked, passing
 * the tapped view.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareViewClick1 extends DebouncingOnClickListener {
  final ShareFragment_ViewBinding binding;
  final ShareFragment fragment;

  ShareViewClick1(ShareFragment_ViewBinding binding, ShareFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks that the debouncing base class has let through.
    fragment.onViewClicked(view);
  }
}
