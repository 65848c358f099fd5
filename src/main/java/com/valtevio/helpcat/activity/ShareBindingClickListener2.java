/*
 * A second binding listener for the share screen that passes the clicked view to onViewClicked;
 * repeat clicks are debounced by the base class.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBindingClickListener2 extends DebouncingOnClickListener {
  final ShareActivity_ViewBinding binding;
  final ShareActivity activity;

  ShareBindingClickListener2(ShareActivity_ViewBinding binding,
      ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
